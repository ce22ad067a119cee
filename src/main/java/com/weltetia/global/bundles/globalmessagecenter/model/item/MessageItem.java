/*
 * Abstract base for message center list entries. It holds shared display fields (title, subtitle,
 * image, action link, tag, page type, template id) and a creation time fixed at construction.
 * Subclasses supply getItemType for the multi-item adapter. Both the natural ordering and the
 * expiry test derive from createTime.
 */
package com.weltetia.global.bundles.globalmessagecenter.model.item;

import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;

public abstract class MessageItem implements MultiItemEntity, Cloneable, Comparable {

  /**
   * 消息标题
   */
  private String title;
  /**
   * 消息副标题
   */
  private String subtitle;
  /**
   * 消息头像
   */
  private String imageUrl;
  /**
   * 消息跳转链接
   */
  private String actionUrl;
  /**
   * 消息标记
   */
  private String tag;

  private int pageType;
  /**
   * 模板ID
   */
  private int templateId;
  /**
   * 消息创建时间
   */
  private final long createTime;

  /**
   * 是否过期，即创建时间距今超过一周
   */
  public boolean isExpired() {
    // A week is 604,800,000 ms, which fits in an int. An item created exactly seven days ago is
    // not yet expired because the test is strictly greater.
    return System.currentTimeMillis() - createTime > 7 * 24 * 60 * 60 * 1000;
  }

  public MessageItem(long createTime) {
    this.createTime = createTime;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getActionUrl() {
    return actionUrl;
  }

  public void setActionUrl(String actionUrl) {
    this.actionUrl = actionUrl;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public long getCreateTime() {
    return createTime;
  }

  public int getPageType() {
    return pageType;
  }

  public void setPageType(int pageType) {
    this.pageType = pageType;
  }

  public int getTemplateId() {
    return templateId;
  }

  public void setTemplateId(int templateId) {
    this.templateId = templateId;
  }

  /**
   * Makes a shallow copy with Object.clone. The catch returns null only on
   * CloneNotSupportedException, which Object.clone does not throw here since the class implements
   * Cloneable.
   */
  @Override
  protected Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public int compareTo(Object o) {
    // Orders newest first: with this at 1000 and o at 2000, distance is 1000, so this sorts after
    // o. Taking the sign avoids the overflow that casting the long difference to int could cause.
    // An argument that is not a MessageItem throws ClassCastException.
    long distance = ((MessageItem) o).createTime - this.createTime;
    return distance > 0 ? 1 : distance < 0 ? -1 : 0;
  }
}
