/*
 * Holds a fixed view type; a zero passed in is replaced by MessageBoxType.DEFAULT.
 */
package com.weltetia.global.bundles.globalmessagecenter.model;

public final class ViewState {

  private final int type;

  public ViewState(int type) {
    if (type == 0) {
      this.type = MessageBoxType.DEFAULT;
    } else {
      this.type = type;
    }
  }

  public int getType() {
    return type;
  }
}
