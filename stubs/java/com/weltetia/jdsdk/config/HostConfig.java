// Stands in for the host's server directory; the only host the module asks for is the message center's.
package com.weltetia.jdsdk.config;

public final class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public String getHost(String key) {
        return Configuration.getNewMsgCenterHost();
    }
}
