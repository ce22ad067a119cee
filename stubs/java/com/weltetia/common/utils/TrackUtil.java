package com.weltetia.common.utils;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host app's Firebase tracking: records each event in EVENTS.
 */
public class TrackUtil {
    public static final List<Event> EVENTS = new ArrayList<>();

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /**
     * Here it only appends to EVENTS; nothing is sent.
     */
    public static void firebaseTrack(Context context, String name, Bundle params) {
        EVENTS.add(new Event(name, params));
    }
}
