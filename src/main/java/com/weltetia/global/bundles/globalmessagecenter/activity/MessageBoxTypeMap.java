package com.weltetia.global.bundles.globalmessagecenter.activity;

/**
 * The ViewState types the home screen's MainStateObserver handles.
 */
public final class MessageBoxTypeMap {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;
}
