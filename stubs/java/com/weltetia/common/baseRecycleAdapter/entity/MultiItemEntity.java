package com.weltetia.common.baseRecycleAdapter.entity;

/**
 * Stand-in for the host app's adapter library: an item that names its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
