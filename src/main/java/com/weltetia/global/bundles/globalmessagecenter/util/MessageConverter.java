package com.weltetia.global.bundles.globalmessagecenter.util;

import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.model.SecondLevelMessage;
import com.weltetia.global.bundles.globalmessagecenter.model.dd.DongDongListResult;
import com.weltetia.global.bundles.globalmessagecenter.model.item.BoxMessageItem;
import com.weltetia.global.bundles.globalmessagecenter.model.item.ChatItem;
import com.weltetia.jdsdk.JdSdk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Maps message-center and DongDong items to list models with relative time text.
 */
public final class MessageConverter {
    public static BoxMessageItem toBoxMessageItem(SecondLevelMessage messageItem) {
        // A missing or non-numeric accountType gives 0. createTime, templateType and landPageType
        // are unboxed, so they must not be null.
        BoxMessageItem boxMessageItem = new BoxMessageItem(messageItem.getAccountTypeValue(), messageItem.createTime);
        // The list rows read these members: tag title, title time text, actionUrl content,
        // subtitle msgId, pageType landPageType, headline businessCategoryType, selected
        // hasExpiredEffect, enabled not expired, templateId the template.
        boxMessageItem.setSubtitle(messageItem.msgId);
        boxMessageItem.setActionUrl(messageItem.content);
        boxMessageItem.setTag(messageItem.title);
        boxMessageItem.setTemplateId(messageItem.templateType.intValue());
        boxMessageItem.setTitle(formatTime(messageItem.createTime.longValue()));
        boxMessageItem.setPageType(messageItem.landPageType.intValue());
        boxMessageItem.setEnabled(!messageItem.expired);
        boxMessageItem.setSelected(messageItem.hasExpiredEffect);
        boxMessageItem.setDetail(messageItem.getExtraAttribute());
        boxMessageItem.setHeadline(messageItem.businessCategoryType + "");
        boxMessageItem.setRead(messageItem.hidden);
        return boxMessageItem;
    }

    public static ChatItem toChatItem(DongDongListResult.MessageItem messageItem) {
        // Ordering uses sort_timestamp, while the shown time comes from timestamp.
        // The rows read tag as the name, imageUrl the avatar, pageType the unread count and
        // title the time text.
        ChatItem chatItem = new ChatItem(messageItem.venderId, messageItem.sort_timestamp);
        chatItem.setActionUrl(messageItem.content);
        chatItem.setImageUrl(messageItem.avatar);
        chatItem.setTag(messageItem.name);
        chatItem.setPageType(messageItem.unReadCount);
        chatItem.setTitle(formatTime(messageItem.timestamp));
        chatItem.setState(messageItem.state);
        return chatItem;
    }

    private static String formatTime(long time) {
        // Every language gets the same text. Wording differs only through the string resources
        // used in describeTime.
        return describeTime(new Date(time));
    }

    private static String describeTime(Date date) {
        // Yesterday is checked first, so a time 30 minutes ago that falls on yesterday shows as
        // "yesterday HH:mm".
        if (isYesterday(date)) {
            // SimpleDateFormat uses the device's default time zone and locale.
            String timeText = (new SimpleDateFormat("HH:mm")).format(date);
            return JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_yesterday)+" "+timeText;
        }
        // Ages: under 60000 ms is "just now", under 3600000 ms is minutes, and under 86400000 ms
        // is hours. Future times and a full day or more show the full date.
        long time = System.currentTimeMillis() - date.getTime();
        if (time >= 3600000 && time < 86400000) {
            // Hours are truncated, so 9000000 ms (2.5 h) gives "2" with the plural string.
            long hours = time / 3600000;
            if (hours < 2) {
                return hours + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_hourago);
            } else {
                return hours + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_hoursago);
            }
        } else if (time < 60000 || time >= 3600000) {
            if (time >= 0 && time < 60000) {
                return JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_just);
            } else if (time < 0) {
                String dateString = (new SimpleDateFormat("dd/MM/yyyy")).format(date);
                String formatTime = (new SimpleDateFormat("HH:mm")).format(date);
                return dateString + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time) + " " + formatTime;
            } else {
                String dateString = (new SimpleDateFormat("dd/MM/yyyy")).format(date);
                String formatTime = (new SimpleDateFormat("HH:mm")).format(date);
                return dateString + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time) + " " + formatTime;
            }
        } else {
            // Minutes are truncated, so 150000 ms gives "2" with the plural string, and 90000 ms
            // gives "1" with the singular one.
            long minutes = time / 60000;
            if (minutes < 2) {
                return minutes + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_minuteago);
            } else {
                return minutes + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_minutesago);
            }
        }
    }

    private static boolean isYesterday(Date date) {
        // Both calendars use the default time zone, so "yesterday" follows the device's local day.
        Calendar yesterday = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        yesterday.setTime(new Date(System.currentTimeMillis()));
        // compare against the day before today, also across a year change
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        target.setTime(date);
        return target.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && target.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
    }
}
