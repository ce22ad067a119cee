// Stands in for the host's build configuration: the message-center host comes from the "msgcenter.host" setting.
package com.weltetia.jdsdk.config;

public final class Configuration {
    public static String getNewMsgCenterHost() {
        return System.getProperty("msgcenter.host", "127.0.0.1:8733");
    }
}
