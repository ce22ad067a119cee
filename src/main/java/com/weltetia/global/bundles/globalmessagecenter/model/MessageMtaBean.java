/*
 * Plain holder of string values for one report event, with no logic, validation or defaults, so
 * every field stays null until it is set. Nine package-private fields sit behind getter and setter
 * pairs. skuId, the three utm fields and landPageUrl are public and are read or written directly.
 */
package com.weltetia.global.bundles.globalmessagecenter.model;

/**
 * mta上报实体类
 */

public class MessageMtaBean {
    /**
     *  boxtype: 消息盒子类型
     */
    String boxtype;
    /**
     * state and type have no description; like the other package-private fields, code in this
     * package can also set them directly, bypassing the setters.
     */
    String state;
    /**
     *  bottontype: 按钮类型
     */
    String bottontype;
    /**
     *  pagetype: 页面类型
     */
    String pagetype;
    String type;

    /**
     * messagetype: 消息列表 点击事件类型
     */
    String messagetype;

    /**
     * shopid: 消息列表 =>商铺id
     */
    String shopid;

    /**
     * sale_ord_id : 订单id
     */
    String sale_ord_id;
    /**
     * pro_url: 商品图片地址
     */
    String pro_url;

    //跳转SkuId 或者活动Id
    public String skuId;
    //流量来源渠道
    public String utmSource;
    //流量来源方式
    public String utmMedium;
    //广告系列名称
    public String utmCampaign;
    //落地页地址
    public String landPageUrl;

    /**
     * Each accessor below returns or stores its field as is, with no null or empty handling,
     * unlike the defaulting getters on MessageDetail.
     */
    public String getBoxtype() {
        return boxtype;
    }

    public void setBoxtype(String boxtype) {
        this.boxtype = boxtype;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBottontype() {
        return bottontype;
    }

    public void setBottontype(String bottontype) {
        this.bottontype = bottontype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPagetype() {
        return pagetype;
    }

    public void setPagetype(String pagetype) {
        this.pagetype = pagetype;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getSale_ord_id() {
        return sale_ord_id;
    }

    public void setSale_ord_id(String sale_ord_id) {
        this.sale_ord_id = sale_ord_id;
    }

    public String getPro_url() {
        return pro_url;
    }

    public void setPro_url(String pro_url) {
        this.pro_url = pro_url;
    }
}
