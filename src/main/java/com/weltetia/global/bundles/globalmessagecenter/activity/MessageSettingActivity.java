/*
 * Notification settings screen. Three local switches (pop-up, sound and vibration) are read from
 * shared preferences, default to on, and are drawn as on/off images; the sound and vibration rows
 * are hidden while pop-up is off. On each resume it checks whether system notifications are
 * enabled. If they are, it shows per-account subscription rows requested via getAccountListV1 into
 * menuItems; if not, it shows the prompt to enable them. toggleMenuSubscription flips one
 * account's subscription, through the chat SDK deep link for account type 4 and through
 * modifyAccountSubV1 otherwise.
 */
package com.weltetia.global.bundles.globalmessagecenter.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.common.utils.NotificationUtil;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.adapter.MessageSettingMenuAdapter;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageCategory;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;
import com.weltetia.sdk.language.LanguageController;

import java.util.ArrayList;

public class MessageSettingActivity extends BaseActivity {
    ImageView notificationSwitch;
    ImageView soundSwitch;
    ImageView vibrationSwitch;
    TextView openPushText;
    TextView pushEnableText;
    TextView boxPushTitle;
    TextView soundTitle;
    TextView vibrationTitle;
    RecyclerView menuRecycler;
    MessageSettingMenuAdapter menuAdapter;
    ArrayList<MessageCategory> menuItems;

    /**
     * A single listener instance is shared by the push-enable text and all three switch images.
     */
    public View.OnClickListener clickListener = new SettingClickListener(this);

    /**
     * Current switch states, loaded in onCreate; a missing preference key counts as on.
     */
    boolean notifyWindowShow;
    boolean notifyWindowPlaySound;
    boolean notifyWindowVibrator;

    /**
     * Both receivers are built with this activity and registered in onCreate.
     */
    private BroadcastReceiver pushReceiver = new SysSettingResultReceiver(this);
    private BroadcastReceiver switchReceiver = new SysSettingSuccessReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_center_setting);
        setPageId(MessageMtaUtils.THA_MessageCenter_Setting);

        SimpleDraweeView back = findViewById(com.weltetia.common.R.id.title_back);
        setTitleBack(back);
        TextView headerTV = findViewById(com.weltetia.common.R.id.titleText);
        headerTV.setText(R.string.notification_setting_title);

        pushEnableText = findViewById(R.id.tvPushEnable);
        openPushText = findViewById(R.id.tvOpenPush);
        notificationSwitch = findViewById(R.id.iv_notification_switch);
        soundSwitch = findViewById(R.id.iv_sound_switch);
        soundTitle = findViewById(R.id.tv_sound_title);
        vibrationSwitch = findViewById(R.id.iv_vibration_switch);
        vibrationTitle = findViewById(R.id.tv_vibration_title);
        notifyWindowShow = SharedPreferencesUtil.getBoolean("notify_window_show", true);
        notifyWindowPlaySound = SharedPreferencesUtil.getBoolean("notify_window_play_sound", true);
        notifyWindowVibrator = SharedPreferencesUtil.getBoolean("notify_window_vibrator", true);
        setSwitchImage(notificationSwitch, notifyWindowShow);
        setSwitchImage(soundSwitch, notifyWindowPlaySound);
        setSwitchImage(vibrationSwitch, notifyWindowVibrator);
        // Sound and vibration rows are visible only while notifyWindowShow is true.
        if (notifyWindowShow) {
            showSwitches();
        } else {
            hideSwitches();
        }

        // These views are looked up here, but they are only shown, hidden or filled in onResume.
        boxPushTitle = findViewById(R.id.tvBoxPushTitle);
        menuRecycler = findViewById(R.id.menuRev);


        pushEnableText.setOnClickListener(clickListener);
        notificationSwitch.setOnClickListener(clickListener);
        soundSwitch.setOnClickListener(clickListener);
        vibrationSwitch.setOnClickListener(clickListener);
        // 注册本地广播
        IntentFilter pushFilter = new IntentFilter();
        // Both receivers listen for the same action on the application-wide LocalBroadcastManager.
        // Each receives every such broadcast until finish() or onDestroy() unregisters it.
        pushFilter.addAction("event-from-bundle-icssdk");
        LocalBroadcastManager.getInstance(JdSdk.getInstance().getApplicationContext()).registerReceiver(pushReceiver, pushFilter);
        IntentFilter switchFilter = new IntentFilter();
        switchFilter.addAction("event-from-bundle-icssdk");
        LocalBroadcastManager.getInstance(JdSdk.getInstance().getApplicationContext()).registerReceiver(switchReceiver, switchFilter);
    }

    final void hideSwitches() {
        soundTitle.setVisibility(View.GONE);
        soundSwitch.setVisibility(View.GONE);
        vibrationTitle.setVisibility(View.GONE);
        vibrationSwitch.setVisibility(View.GONE);
    }

    final void showSwitches() {
        soundTitle.setVisibility(View.VISIBLE);
        soundSwitch.setVisibility(View.VISIBLE);
        vibrationTitle.setVisibility(View.VISIBLE);
        vibrationSwitch.setVisibility(View.VISIBLE);
    }

    static void setSwitchImage(ImageView imageView, boolean switchOn) {
        // true draws switch_on and false draws switch_off; the view's visibility is not touched.
        imageView.setImageResource(switchOn ? R.drawable.switch_on : R.drawable.switch_off);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so returning from system settings updates the enabled
        // text and the menu.
        if (NotificationUtil.isNotificationOpen(this)) {
            pushEnableText.setText(R.string.enabled);
            openPushText.setVisibility(View.GONE);
            boxPushTitle.setVisibility(View.VISIBLE);
            menuRecycler.setVisibility(View.VISIBLE);
            // A fresh list and adapter are created on each resume, so toggleMenuSubscription
            // indexes the list belonging to the latest request. The adapter starts empty until
            // SettingsDataListener handles the reply.
            menuItems = new ArrayList<>();
            menuAdapter = new MessageSettingMenuAdapter(this, menuItems);
            menuRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            menuRecycler.setAdapter(menuAdapter);
            SettingsDataListener listener = new SettingsDataListener(this);
            HttpSetting setting = new HttpSetting();
            setting.setFunctionId("getAccountListV1");
            setting.setHost(HostConfig.getInstance().getHost("new_msg_center_host"));
            setting.setPost(true);
            setting.setEffect(1);
            setting.setListener(listener);
            setting.setUseFastJsonParser(true);
            // List-loading failures are not reported to the user here, unlike the subscription
            // change below, which sets notifyUser to true.
            setting.setNotifyUser(false);
            setting.putJsonParam("languageCode", LanguageController.getAppLanguageCode());
            HttpGroupUtils.getHttpGroupaAsynPool().add(setting);

            menuAdapter.setListener(new MenuClickListener(this));

        } else {
            pushEnableText.setText(R.string.disabled);
            openPushText.setVisibility(View.VISIBLE);
            boxPushTitle.setVisibility(View.GONE);
            menuRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(JdSdk.getInstance().getApplicationContext()).unregisterReceiver(pushReceiver);
        LocalBroadcastManager.getInstance(JdSdk.getInstance().getApplicationContext()).unregisterReceiver(switchReceiver);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Receivers are unregistered here and again in onDestroy. LocalBroadcastManager ignores
        // unregistering a receiver that is no longer registered, so the second call has no effect.
        LocalBroadcastManager.getInstance(JdSdk.getInstance().getApplicationContext()).unregisterReceiver(pushReceiver);
        LocalBroadcastManager.getInstance(JdSdk.getInstance().getApplicationContext()).unregisterReceiver(switchReceiver);
        super.finish();
    }

    /**
     * Takes the category at position from menuItems (get throws if position is out of range),
     * records the click, and requests the opposite of its current notify state.
     */
    static void toggleMenuSubscription(MessageSettingActivity activity, int position) {
        MessageCategory category = activity.menuItems.get(position);
        if (category != null) {
            MessageMtaUtils.messagePushClick(activity, category.getType());
            int accountType = category.getType();
            int shieldSwitch = 0;
            // 客服消息的开关通过咚咚SDK设置
            if (accountType == 4) {
                // For account type 4, notify 0 sends shield switch 1 and any other notify value
                // sends 0. The method then returns without any HTTP request.
                if (category.getNotify() == 0) {
                    shieldSwitch = 1;
                }
                DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
                // generateWithPin can return null; in that case the toggle sends nothing.
                if (builder != null) {
                    builder.addFrom("com.jd.start.dd.globalask").addEntry("sdk_th_recent")
                            .addBusiness("business.customerService").addCategory("action.command")
                            .addCommand("setUserShieldSwitch").setUserShieldSwitch(shieldSwitch);
                    DeeplinkDongDongHelper.getInstance().startDongDong(activity, builder.getBundle());
                }
                return;
            }
            // shieldSwitch is still 0 here, because only type 4 changes it and that branch
            // returns. So subscribed is 1 exactly when notify is 1.
            int subscribed = category.getNotify() == 1 ? 1 : shieldSwitch;
            SwitchUpdateListener listener = new SwitchUpdateListener(activity, category);
            HttpSetting setting = new HttpSetting();
            setting.setFunctionId("modifyAccountSubV1");
            setting.setHost(Configuration.getNewMsgCenterHost());
            setting.setEffect(1);
            setting.putJsonParam("accountType", String.valueOf(accountType));
            // isSub is the inverse of the current state: notify 1 sends "0", and notify 0 or any
            // other value sends "1".
            setting.putJsonParam("isSub", subscribed != 0 ? "0" : "1");
            setting.putJsonParam("languageCode", LanguageController.getAppLanguageCode());
            // Unlike the list request in onResume, failures of this request are reported to the
            // user.
            setting.setNotifyUser(true);
            setting.setListener(listener);
            setting.setUseFastJsonParser(true);
            HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
        }
    }
}
