/*
 * Carries one update to a chat list: a source tag for where the update came from, a code, and the
 * list of conversation entries. The SOURCE_ and RECENT_CODE_ constants are the named values for
 * source and code. Nested MessageItem entries compare equal and hash by venderId alone, so
 * collections treat two entries for the same venderId as duplicates.
 */
package com.weltetia.global.bundles.globalmessagecenter.model.dd;

import android.text.TextUtils;

import java.util.List;

/**
 * dongdong list result
 */
public class DongDongListResult {
    public static final String SOURCE_LIST_FROM_SERVER = "list_from_server";
    public static final String SOURCE_LIST_FROM_LOCAL = "list_from_local";
    public static final String SOURCE_LAST_MSG = "last_msg";
    public static final String SOURCE_CHATTING_VIEW_BACK = "chatting_view_back";

    public static final int RECENT_CODE_CLEAR = 13;
    public static final int RECENT_CODE_DEL = 5;
    public static final int RECENT_CODE_NEW = 9;
    public static final int RECENT_CODE_REFRESH = 10;
    public String source;
    public int code;
    public List<MessageItem> msgList;

    @Override
    public String toString() {
        return "DongDongListResult{" +
                "source='" + source + '\'' +
                ", code=" + code +
                ", msgList=" + getList() +
                '}';
    }

    /**
     * Builds the list part of toString as one venderId per line; a null msgList makes toString
     * throw NullPointerException because the loop does not check it.
     */
    private String getList() {
        StringBuilder stringBuilder = new StringBuilder();
        for (MessageItem messageItem : msgList) {
            stringBuilder.append(messageItem.venderId).append("\n");
        }
        return stringBuilder.toString();
    }

    public static class MessageItem {
        public String venderId;
        public String name;
        public String avatar;
        public String content;
        public int unReadCount;
        public long timestamp;
        public int force;
        public long sort_timestamp;
        public int state;
        public int draft;

        /**
         * Hashes on venderId only, with 0 for a null id, which keeps it consistent with equals.
         */
        @Override
        public int hashCode() {
            return venderId == null ? 0 : venderId.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            // Items are equal when their venderId values match, with TextUtils.equals treating two
            // nulls as equal; other fields such as unReadCount and timestamp are ignored.
            if (obj instanceof MessageItem) {
                return TextUtils.equals(this.venderId, ((MessageItem) obj).venderId);
            } else {
                return super.equals(obj);
            }
        }
    }

}
