/*
 * Reports message center user events to the JDMtaUtils analytics service: box and card exposures
 * and clicks, delete buttons, and push setting taps. Each method fills a MessageMtaBean and
 * serializes it to JSON with JDJSONObject. It then sends the JSON with an event id constant, the
 * simple class name of the page activity, and a page id constant. getBoxType first translates app
 * box types into reporting codes, and for card events those codes also decide which optional id is
 * attached.
 */
package com.weltetia.global.bundles.globalmessagecenter.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.global.bundles.globalmessagecenter.activity.MessageCenterMainActivity;
import com.weltetia.global.bundles.globalmessagecenter.activity.MessageCenterShowActivity;
import com.weltetia.global.bundles.globalmessagecenter.activity.MessageSettingActivity;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageMtaBean;
import com.weltetia.jdsdk.mta.JDMtaUtils;

public class MessageMtaUtils {
  public static final String MyMessageSet_RemmendClk = "MyMessageSet_RemmendClk";
  public static final String THA_MessageCenter_Setting = "THA_MessageCenter_Setting";
  public static final String MyMessageSet_NotificationClk =
      "MyMessageSet_NotificationClk";
  public static final String MyMessageSet_PushClk = "MyMessageSet_PushClk";
  //消息盒子里Expo
  public static final String MyMessage_MessageBoxExpo = "MyMessage_MessageBoxExpo";
  //消息盒子里的点击事件
  public static final String MyMessage_MessageBox = "MyMessage_MessageBox";
  public static final String THA_MessageCenter_Home = "THA_MessageCenter_Home";
  //消息内部盒子事件点击
  public static final String MyMessage_MessageCard = "MyMessage_MessageCard";
  public static final String THA_MessageCenter_InnerBox =
      "THA_MessageCenter_InnerBox";
  public static final String MyMessage_MessageCardExpo = "MyMessage_MessageCardExpo";
  public static final String MyMessage_Delete = "MyMessage_Delete";
  public static final String MyMessage_DeleteExpo = "MyMessage_DeleteExpo";
  public static final String MyMessage_GoSetting = "MyMessage_GoSetting";
  public static final String MyMessage_MarkReaded = "MyMessage_MarkReaded";
  public static final String MyMessage_NotificationClose =
      "MyMessage_NotificationClose";
  public static final String MyMessage_NotificationExpo =
      "MyMessage_NotificationExpo";
  public static final String MyMessage_Notification = "MyMessage_Notification";
  //消息盒子里Expo
  public static void messageBoxExpo(Context activity,int messagetype, int state) {
    MessageMtaBean messageMtaBean = new MessageMtaBean();
    messageMtaBean.setBoxtype(getBoxType(messagetype));
    messageMtaBean.setState(String.valueOf(state));
    String param = JDJSONObject.toJSONString(messageMtaBean);
    JDMtaUtils.onClickWithPageId(activity, MyMessage_MessageBoxExpo,
        MessageCenterMainActivity.class.getSimpleName(), param, THA_MessageCenter_Home);
  }
  //消息盒子内部点击
  public static void messageBoxClick(Context activity,int boxtype, int state) {
    // Same payload as messageBoxExpo, but under the box click event id, and the JSON is also
    // written to logcat.
    MessageMtaBean messageMtaBean = new MessageMtaBean();
    messageMtaBean.setBoxtype(getBoxType(boxtype));
    messageMtaBean.setState(String.valueOf(state));
    String param = JDJSONObject.toJSONString(messageMtaBean);
    Log.i("messageBoxClick","param = "+param);
    JDMtaUtils.onClickWithPageId(activity, MyMessage_MessageBox,
        MessageCenterMainActivity.class.getSimpleName(), param, THA_MessageCenter_Home);
  }

  /**
   * 消息内部盒子点击事件
   *
   * @param isInner 目标页面是否为盒子页面
   */

  public static void messageClick(Context activity,int boxtype, boolean isInner,String messagetype,String shopId,String saleOrderId,String pageType,@Nullable MessageMtaBean mta) {
    MessageMtaBean messageMtaBean;
    // Reuses the caller's bean when one is given. Fields it already holds are kept, and the box
    // type and message type set below overwrite that object in place.
    if (mta != null) {
      messageMtaBean = mta;
    } else {
      messageMtaBean = new MessageMtaBean();
    }
    messageMtaBean.setBoxtype(getBoxType(boxtype));
    messageMtaBean.setMessagetype(messagetype);
    // Only the id matching the translated box is attached. shopId goes with code 1 (app box 4),
    // saleOrderId with code 2 (app box 1), and pageType as pro_url with code 4 (app box 2). Empty
    // values are skipped.
    if (!TextUtils.isEmpty(shopId) && getBoxType(boxtype).equals("1")) {
      messageMtaBean.setShopid(shopId);
    }
    if (!TextUtils.isEmpty(saleOrderId) && getBoxType(boxtype).equals("2")) {
      messageMtaBean.setSale_ord_id(saleOrderId);
    }
    if (!TextUtils.isEmpty(pageType) && getBoxType(boxtype).equals("4")) {
      messageMtaBean.setPro_url(pageType);
    }
    String param = JDJSONObject.toJSONString(messageMtaBean);
    // Cards inside a box page send a second JSON with pagetype set to the box code, under the
    // inner box page id. Otherwise the event is attributed to the home page.
    if (isInner) {
      MessageMtaBean pageMtaBean = new MessageMtaBean();
      pageMtaBean.setPagetype(getBoxType(boxtype));
      String pageParam = JDJSONObject.toJSONString(pageMtaBean);
      JDMtaUtils.onClickWithPageId(activity, MyMessage_MessageCard,
              MessageCenterShowActivity.class.getSimpleName(), param, pageParam,THA_MessageCenter_InnerBox);
    } else {
      JDMtaUtils.onClickWithPageId(activity, MyMessage_MessageCard,
          MessageCenterMainActivity.class.getSimpleName(), param,THA_MessageCenter_Home);
    }
  }

  /**
   * Builds the same card payload as messageClick, always in a new bean, and adds skuId when it is
   * non-empty. The result is sent under the card exposure event id.
   */
  public static void messageExpo(Context activity,int boxtype, boolean isInner, String messagetype, String shopId, String saleOrderId, String pageType,String skuId) {
    MessageMtaBean messageMtaBean = new MessageMtaBean();
    messageMtaBean.setBoxtype(getBoxType(boxtype));
    messageMtaBean.setMessagetype(messagetype);
    if (!TextUtils.isEmpty(shopId) && getBoxType(boxtype).equals("1")) {
      messageMtaBean.setShopid(shopId);
    }
    if (!TextUtils.isEmpty(saleOrderId) && getBoxType(boxtype).equals("2")) {
      messageMtaBean.setSale_ord_id(saleOrderId);
    }
    if (!TextUtils.isEmpty(pageType) && getBoxType(boxtype).equals("4")) {
      messageMtaBean.setPro_url(pageType);
    }
    if (!TextUtils.isEmpty(skuId)){
      messageMtaBean.skuId = skuId;
    }
    String param = JDJSONObject.toJSONString(messageMtaBean);
    if (isInner){
      MessageMtaBean pageMtaBean = new MessageMtaBean();
      pageMtaBean.setPagetype(getBoxType(boxtype));
      String pageParam = JDJSONObject.toJSONString(pageMtaBean);
      JDMtaUtils.onClickWithPageId(activity, MyMessage_MessageCardExpo,
              MessageCenterShowActivity.class.getSimpleName(), param, pageParam,THA_MessageCenter_InnerBox);
    }else {
      JDMtaUtils.onClickWithPageId(activity, MyMessage_MessageCardExpo,
              MessageCenterMainActivity.class.getSimpleName(), param,THA_MessageCenter_Home);
    }
  }

//消息盒子里删除事件
  public static void messageDeleteClick(Context activity,int boxType, int buttonType) {
    MessageMtaBean messageMtaBean = new MessageMtaBean();
    messageMtaBean.setBoxtype(getBoxType(boxType));
    // buttonType is sent as its decimal string in the bottontype field, next to the translated box
    // code.
    messageMtaBean.setBottontype(String.valueOf(buttonType));
    String param = JDJSONObject.toJSONString(messageMtaBean);
    JDMtaUtils.onClickWithPageId(activity, MyMessage_Delete,
        MessageCenterMainActivity.class.getSimpleName(), param, THA_MessageCenter_Home);
  }
  /**
   * Same payload as messageDeleteClick, reported under the delete exposure event id.
   */
  public static void messageDeleteExpo(Context activity,int boxType, int buttonType) {
    MessageMtaBean messageMtaBean = new MessageMtaBean();
    messageMtaBean.setBoxtype(getBoxType(boxType));
    messageMtaBean.setBottontype(String.valueOf(buttonType));
    String param = JDJSONObject.toJSONString(messageMtaBean);
    JDMtaUtils.onClickWithPageId(activity, MyMessage_DeleteExpo,
        MessageCenterMainActivity.class.getSimpleName(), param, THA_MessageCenter_Home);
  }
  //消息设置界面pushClick事件
  public static void messagePushClick(Context activity,int type) {
    MessageMtaBean messageMtaBean = new MessageMtaBean();
    // Types 1 to 4 map to orders, activities, promotions and chats. Any other value leaves the
    // type unset, but the event is still sent.
    if (type == 1){
      messageMtaBean.setType("orders");
    }else if (type == 2){
      messageMtaBean.setType("activities");
    }else if(type == 3){
      messageMtaBean.setType("promotions");
    }else if (type == 4){
      messageMtaBean.setType("chats");
    }

    String param = JDJSONObject.toJSONString(messageMtaBean);
    JDMtaUtils.onClickWithPageId(activity, MyMessageSet_PushClk,
        MessageSettingActivity.class.getSimpleName(), param, THA_MessageCenter_Setting);
  }
  /**
   * Translates app box types to reporting codes: 1 becomes "2", 2 becomes "4", 3 stays "3", 4
   * becomes "1", and anything else becomes "0". The card methods compare these strings, not the
   * app types, when choosing which id to attach.
   */
  public static String getBoxType(int type) {
    //将盒子类型转换为上报用的类型
    switch (type) {
      case 1:
        return String.valueOf(2);
      case 2:
        return String.valueOf(4);
      case 3:
        return String.valueOf(3);
      case 4:
        return String.valueOf(1);
      default:
        return String.valueOf(0);
    }
  }
}
