/*
 * A chat conversation entry keyed by venderId with a mutable state. It always reports list view
 * type 6, and equality and hashing use venderId only, so two ChatItems for one vendor count as the
 * same entry.
 */
package com.weltetia.global.bundles.globalmessagecenter.model.item;

public final class ChatItem extends MessageItem {

  private String venderId;

  private int    state;

  public ChatItem(String venderId, long createTime) {
    super(createTime);
    this.venderId = venderId;
  }

  public String getVenderId() {
    return venderId;
  }

  @Override
  public int hashCode() {
    return venderId == null ? 0 : venderId.hashCode();
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ChatItem) {
      if (venderId == null) {
        return ((ChatItem) obj).venderId == null;
      }
      return venderId.equals(((ChatItem) obj).venderId);
    } else {
      return super.equals(obj);
    }
  }

  @Override
  public String toString() {
    return "ChatItem{"
        + "venderId='"
        + venderId
        + '\''
        + ", state="
        + state
        + '}';
  }

  @Override
  public int getItemType() {
    return 6;
  }
}
