/*
 * Parses one message's JSON into a serializable set of string fields plus an optional list of
 * SubMessage entries. The constructor first copies every key and value into an ArrayMap, then
 * reads each field by its JSON key, so a missing key leaves that field null. Several keys differ
 * from the field names: sImgPath, advisoryHum, replyHum and activityPicURL. A nested subMessage
 * array goes through parseSubMessages. Five getters turn a null or empty field into "" and store
 * that back.
 */
package com.weltetia.global.bundles.globalmessagecenter.model;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.weltetia.jdsdk.utils.JSONArrayPoxy;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 消息详情
 */
public final class MessageDetail implements Serializable {

    /**
     * Fixed UID for Serializable; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 5748202843016601143L;

    // 头像
    public String imgPath;
    // 未读消息数
    public String sum;
    public String advisoryUser; // 提问用户
    public String advisoryContent; // 提问人提问内容
    public String replyContent; // 专家回复
    public String replyUser; // 回复人
    // 商品
    public String goodsName;
    public String goodsImgPath;
    // 长方形图
    public String rectangleLogo;
    // 店铺
    public String shopName;
    // 优惠
    public String promotionContent;
    public String couponContent;
    // 活动
    public String activityPicUrl;

    // 消息类型
    public String messageType;

    // 跳转路径
    public String landPageUrl;
    // 用户头像
    public String userImg;
    // 提问用户名称
    public String username;
    // 活动ID
    public String activityId;
    public String otherImgPaths;
    public String shopId;
    public String vendorId;
    public String wareId;
    public String orderId;
    public String couponsFlag;
    // 是否高亮显示
    public String isHighlight;
    // 分享和投诉展示标识
    public String shareFlag;

    public String landPageFlag;
    public String followed;

    public String price;
    public String keyword;
    public String subTaskId;
    public String questionId;
    public String tab;
    public String source = null;
    public String medium = null;
    public String campaign = null;
    public String skuId = null;

    /**
     * Stays null when the JSON has no subMessage key; holds an empty list when the array is empty
     * or has only null or keyless objects.
     */
    private ArrayList<SubMessage> subMessages; // 子消息列表

    public MessageDetail() {
    }

    /**
     * parse 消息
     */
    public MessageDetail(JSONObjectProxy json) throws JSONException {
        // Every key is copied first so each field below is a plain map lookup; ArrayMap.get
        // returns null for an absent key, so a missing key leaves the field null instead of
        // throwing.
        ArrayMap<String, Object> extendMap = new ArrayMap<>();
        Iterator<?> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = String.valueOf(iterator.next());
            extendMap.put(key, json.get(key));
        }
        // Each value is cast to String, so a number, boolean or nested object under any of these
        // keys throws ClassCastException out of the constructor, alongside the declared
        // JSONException.
        imgPath = (String) extendMap.get("sImgPath");
        sum = (String) extendMap.get("sum");
        advisoryUser = (String) extendMap.get("advisoryHum");
        advisoryContent = (String) extendMap.get("advisoryContent");
        replyContent = (String) extendMap.get("replyContent");
        replyUser = (String) extendMap.get("replyHum");
        goodsName = (String) extendMap.get("goodsName");
        goodsImgPath = (String) extendMap.get("goodsImgPath");
        rectangleLogo = (String) extendMap.get("rectangleLogo");
        shopName = (String) extendMap.get("shopName");
        promotionContent = (String) extendMap.get("promotionContent");
        couponContent = (String) extendMap.get("couponContent");
        activityPicUrl = (String) extendMap.get("activityPicURL");
        landPageUrl = (String) extendMap.get("landPageUrl");
        messageType = (String) extendMap.get("messageType");
        userImg = (String) extendMap.get("userImg");
        username = (String) extendMap.get("username");
        activityId = (String) extendMap.get("activityId");
        otherImgPaths = (String) extendMap.get("otherImgPaths");
        shopId = (String) extendMap.get("shopId");
        vendorId = (String) extendMap.get("vendorId");
        wareId = (String) extendMap.get("wareId");
        orderId = (String) extendMap.get("orderId");
        couponsFlag = (String) extendMap.get("couponsFlag");
        isHighlight = (String) extendMap.get("isHighlight");

        shareFlag = (String) extendMap.get("shareFlag");

        landPageFlag = (String) extendMap.get("landPageFlag");
        followed = (String) extendMap.get("followed");
        price = (String) extendMap.get("price");
        keyword = (String) extendMap.get("keyword");
        subTaskId = (String) extendMap.get("subTaskId");
        questionId = (String) extendMap.get("questionId");
        tab = (String) extendMap.get("tab");

        source = (String) extendMap.get("source");
        medium = (String) extendMap.get("medium");
        campaign = (String) extendMap.get("campaign");
        skuId = (String) extendMap.get("skuId");


        // The raw value must be a JSONArray, which is wrapped in JSONArrayPoxy before parsing; any
        // other non-null type fails the cast.
        Object subList = extendMap.get("subMessage");
        if(subList!=null){
            subMessages = parseSubMessages(new JSONArrayPoxy((JSONArray) subList));
        }

    }

    /**
     * Builds SubMessage objects in array order and always returns a list, which is empty when the
     * array has no usable entries.
     */
    private static ArrayList<SubMessage> parseSubMessages(JSONArrayPoxy array) {
        ArrayList<SubMessage> list = new ArrayList<>();
        if (array.length() <= 0) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObjectProxy temp = array.getJSONObjectOrNull(i);
            // Null slots and objects with no keys are skipped, so an array of three entries where
            // one is empty yields two SubMessages.
            if (temp != null && temp.length() > 0) {
                list.add(new SubMessage(temp));
            }
        }
        return list;
    }

    /**
     * Normalizes null or empty to "" and writes it back into the field; getLandPageUrl,
     * getMessageType, getOrderId and getHighlight below follow the same pattern, so callers and
     * later direct field reads get "" instead of null.
     */
    public String getImgPath() {
        if (TextUtils.isEmpty(this.imgPath)) {
            this.imgPath = "";
        }
        return this.imgPath;
    }

    public String getLandPageUrl() {
        if (TextUtils.isEmpty(this.landPageUrl)) {
            this.landPageUrl = "";
        }
        return this.landPageUrl;
    }

    public String getMessageType() {
        if (TextUtils.isEmpty(this.messageType)) {
            this.messageType = "";
        }
        return this.messageType;
    }

    public String getOrderId() {
        if (TextUtils.isEmpty(this.orderId)) {
            this.orderId = "";
        }
        return this.orderId;
    }
    public String getHighlight(){
        if(TextUtils.isEmpty(this.isHighlight)){
            this.isHighlight="";
        }
        return this.isHighlight;
    }

}
