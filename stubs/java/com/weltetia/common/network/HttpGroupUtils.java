// Stands in for the host's access point to its shared asynchronous request queue.
package com.weltetia.common.network;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public final class HttpGroupUtils {
    private static final HttpGroup ASYNC_POOL = new HttpGroup();

    public static HttpGroup getHttpGroupaAsynPool() {
        return ASYNC_POOL;
    }
}
