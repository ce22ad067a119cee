package com.weltetia.jdsdk.mta;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host app's analytics: records each click/exposure event in EVENTS.
 */
public class JDMtaUtils {
    public static final List<Event> EVENTS = new ArrayList<>();

    public static final class Event {
        public final String eventId, pageClass, param, pageParam, pageId;

        Event(String eventId, String pageClass, String param, String pageParam, String pageId) {
            this.eventId = eventId;
            this.pageClass = pageClass;
            this.param = param;
            this.pageParam = pageParam;
            this.pageId = pageId;
        }
    }

    public static void onClickWithPageId(Context context, String eventId, String pageClass, String pageId) {
        onClickWithPageId(context, eventId, pageClass, null, null, pageId);
    }

    public static void onClickWithPageId(Context context, String eventId, String pageClass, String param, String pageId) {
        onClickWithPageId(context, eventId, pageClass, param, null, pageId);
    }

    /**
     * In this stub the event is only appended to EVENTS and the context is ignored; nothing is
     * reported to an analytics service.
     */
    public static void onClickWithPageId(Context context, String eventId, String pageClass, String param,
                                         String pageParam, String pageId) {
        EVENTS.add(new Event(eventId, pageClass, param, pageParam, pageId));
    }
}
