package com.weltetia.global.bundles.globalmessagecenter.model;

/**
 * The view state ViewState takes when given 0.
 */
public final class MessageBoxType {
    /** Loading, as MessageBoxTypeMap.STATE_LOADING. */
    public static final int DEFAULT = 1;
}
