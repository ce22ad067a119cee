/*
 * Holds one entry of a message's sub-message list, built by MessageDetail.parseSubMessages. The
 * constructor copies five keys, reading the image from sImgPath and the expiry from
 * msgInvalidTime.
 */
package com.weltetia.global.bundles.globalmessagecenter.model;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.io.Serializable;

/**
 * 多消息结构
 */

public final class SubMessage implements Serializable{

    private static final long serialVersionUID = -5779975663358652553L;
    // 图片
    public String imgPath;

    public String landPageUrl;

    // 标题内容
    public String content;

    public long msgInvalidTime; // 信息失效时间

    public String subTaskId;

    public SubMessage(JSONObjectProxy json) {
        this.content = json.optString("content");
        this.imgPath = json.optString("sImgPath");
        this.landPageUrl = json.optString("landPageUrl");
        // Stored as the raw long from JSON, with no conversion.
        this.msgInvalidTime = json.optLong("msgInvalidTime");
        this.subTaskId = json.optString("subTaskId");
    }
}
