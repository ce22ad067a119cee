package com.weltetia.global.bundles.globalmessagecenter.model.type;

/**
 * Maps a message's landPageType to the content type MessageNavigator switches on.
 */
public final class MessageTypeConverter {

    /**
     * 2 coupon centre, 8 order detail, 9 evaluation keep their value; any other value opens the
     * web page there. null gives 0.
     */
    public static int convert(Integer landPageType) {
        return landPageType == null ? 0 : landPageType;
    }
}
