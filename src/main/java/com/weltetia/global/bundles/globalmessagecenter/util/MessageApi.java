/*
 * Starts message-center network calls and DongDong commands for the screens. The three HTTP
 * methods each build an HttpSetting with a function id, JSON parameters and the app language code,
 * then queue it on the shared asynchronous pool. Their results come back only through the listener
 * passed in. The four DongDong methods fill a DDParameterBuilder with the same from and entry
 * values, add a vender id or a command, and pass its bundle to DeeplinkDongDongHelper. None of the
 * methods returns a value.
 */
package com.weltetia.global.bundles.globalmessagecenter.util;

import android.content.Context;

import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.sdk.language.LanguageController;

public final class MessageApi {

    public static void fetchMessageCategories(HttpGroup.OnCommonListener listener) {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setFunctionId("firstLevelV1");
        httpSetting.setPost(true);
        // The host comes from Configuration here, while the other two requests read the
        // new_msg_center_host entry from HostConfig.
        httpSetting.setHost(Configuration.getNewMsgCenterHost());
        httpSetting.setEffect(1);
        httpSetting.setListener(listener);
        httpSetting.setNotifyUser(false);
        httpSetting.setUseFastJsonParser(true);
        // page is sent as the string "1" here, unlike the int page in fetchSecondLevelMessages.
        httpSetting.putJsonParam("page", "1");
        httpSetting.putJsonParam("languageCode", LanguageController.getAppLanguageCode());
        HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
    }

    public static void fetchSecondLevelMessages(boolean queryAll, String accountType, String lastMsgId, int page, HttpGroup.OnCommonListener onCommonListener) {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setFunctionId("secondLevelV1");
        httpSetting.setPost(true);
        httpSetting.setHost(HostConfig.getInstance().getHost("new_msg_center_host"));
        httpSetting.setEffect(1);

        httpSetting.putJsonParam("queryAll", queryAll);
        // accountType is left out when querying all accounts, so callers may pass null in that
        // case.
        if (!queryAll) {
            httpSetting.putJsonParam("accountType", accountType);
        }
        // The paging values are passed through unchanged; this method does not check them.
        httpSetting.putJsonParam("lastMsgId", lastMsgId);
        httpSetting.putJsonParam("page", page);
        httpSetting.putJsonParam("languageCode", LanguageController.getAppLanguageCode());
        httpSetting.setListener(onCommonListener);
        httpSetting.setNotifyUser(false);
        httpSetting.setUseFastJsonParser(true);
        HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
    }

    public static void deleteMessage(String msgId, String accountType, HttpGroup.OnCommonListener onCommonListener) {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setFunctionId("deleteSingleMsgV1");
        httpSetting.setHost(HostConfig.getInstance().getHost("new_msg_center_host"));
        httpSetting.setNotifyUser(false);
        // The message to delete is identified by msgId together with accountType.
        httpSetting.putJsonParam("msgId", msgId);
        httpSetting.putJsonParam("accountType", accountType);
        httpSetting.putJsonParam("languageCode", LanguageController.getAppLanguageCode());

        httpSetting.setEffect(1);
        httpSetting.setListener(onCommonListener);
        httpSetting.setUseFastJsonParser(true);
        HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
    }

    //open DongDong
    public static void openChat(Context context, String venderId) {
        DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
        // generateWithPin can return null; then no chat opens and the caller is not told.
        if (builder == null) {
            return;
        }
        builder.addFrom("com.jd.start.dd.globalask");
        builder.addEntry("sdk_th_recent");
        // Unlike the other DongDong calls, no command, business or category is set here; only the
        // vender id selects the session to open.
        builder.addVenderID(venderId);
        DeeplinkDongDongHelper.getInstance().startDongDong(context, builder.getBundle());
    }

    public static void removeSession(Context context, String venderId) {
        DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
        if (builder == null) {
            return;
        }
        builder.addFrom("com.jd.start.dd.globalask");
        builder.addEntry("sdk_th_recent");
        builder.addCustomeType(0);
        builder.addBusiness("business.customerService");
        builder.addCategory("action.command");
        // The remove_session command together with the vender id names the session to remove.
        builder.addCommand("remove_session");
        builder.addVenderID(venderId);
        DeeplinkDongDongHelper.getInstance().startDongDong(context, builder.getBundle());
    }

    public static void markAllRead(Context context) {
        DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
        if (builder == null) {
            return;
        }
        builder.addFrom("com.jd.start.dd.globalask");
        builder.addEntry("sdk_th_recent");
        builder.addCustomeType(0);
        builder.addBusiness("business.customerService");
        builder.addCategory("action.command");
        // No vender id is added, so the command is not tied to a single session.
        builder.addCommand("all_read_sessions");
        DeeplinkDongDongHelper.getInstance().startDongDong(context, builder.getBundle());
    }

    public static void fetchUnreadCount(Context context) {
        DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
        if (builder == null) {
            return;
        }
        builder.addFrom("com.jd.start.dd.globalask");
        builder.addEntry("sdk_th_recent");
        builder.addCustomeType(0);
        builder.addBusiness("business.customerService");
        builder.addCategory("action.command");
        // The method returns void, so any unread count has to reach the app through another
        // channel, not through this call.
        builder.addCommand("get_unread_count");
        DeeplinkDongDongHelper.getInstance().startDongDong(context, builder.getBundle());
    }
}
