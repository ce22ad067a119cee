/*
 * Models one row of a message list and turns a JSON array of rows into MessageItem objects, each
 * with a ready-to-show relative time in timeText. The constructor is private, so parseList is the
 * only way to build an item. It copies the raw fields from JSON, then compares newMsgTime with the
 * device clock to choose yesterday, hours, minutes, just-now or full-date wording from string
 * resources. A row whose parsing or formatting throws is dropped, so the returned list can be
 * shorter than the input but is never null.
 */
package com.weltetia.global.bundles.globalmessagecenter.model;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.jdsdk.JdSdk;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Information about one item in a messages list.
 * <p>
 * Class definition, model {@link MessageItem}.
 * &#64;descrip: One message item.
 * </p>
 */
public final class MessageItem implements Serializable {

    private static final long serialVersionUID = -8673367829844903878L;
    /**
     * 信息历史条目ID
     */
    public Integer msgId;

    /**
     * 账户，渠道名称
     */
    public String accountName;

    /**
     * Number of unread items
     */
    public Integer bubblesCount;

    /**
     * 账户类型
     */
    public Integer accountType;

    /**
     * 账户或者渠道头像
     */
    public String iconUrl;


    /**
     * The title
     */
    public String title;

    /**
     * The content
     */
    public String content;
    /**
     * 消息日期
     */
    public String newMsgDate;
    /**
     * 时间戳
     */
    public Long newMsgTime;
    /**
     * The format description
     */
    public String format;

    /**
     * 是否有消息未读
     */
    public boolean redPoint;

    /**
     * 是否静音
     */
    public Integer isMute;
    /**
     * 本地时间
     */
    public String current;

    /**
     * 店铺Id
     */
    public String shopId;
    /**
     * 优惠店铺Id
     */
    public String venderId;
    /**
     * 二级类型Id
     */
    public String subTypeId;

    /**
     * 格式化后的显示时间
     */
    public String timeText;

    /**
     * Parse and create a list of message items from JSON data.
     *
     * @param dataItems the back-end JSON data about a list of message items
     * @return a list of message items
     */
    public static ArrayList<MessageItem> parseList(JDJSONArray dataItems) {

        // Always returned and possibly empty: a null or empty input array, and rows that fail
        // below, add no entries.
        ArrayList<MessageItem> dataList = new ArrayList<MessageItem>();
        if (dataItems != null && dataItems.size() > 0) {
            for (int i = 0; i < dataItems.size(); i++) {
                JDJSONObject jsonItem = dataItems.getJSONObject(i);
                // Null rows and rows with no keys are skipped before parsing.
                if (jsonItem != null && jsonItem.size() > 0) {
                    try {
                        MessageItem item = new MessageItem(jsonItem);
                        // Unboxes newMsgTime as epoch milliseconds; any exception from here to the
                        // add, including resource lookups through JdSdk, is caught below and drops
                        // only this row.
                        long messageTime = item.newMsgTime;
                        Date messageDate = new Date(messageTime);

                        Calendar yesterday = Calendar.getInstance();
                        yesterday.setTime(new Date(System.currentTimeMillis()));
                        // the day before today, also across a year change
                        yesterday.add(Calendar.DAY_OF_YEAR, -1);

                        // Calendar.getInstance and SimpleDateFormat use the device's default time
                        // zone and locale, so day boundaries and the printed dates follow device
                        // settings.
                        Calendar messageCalendar = Calendar.getInstance();
                        messageCalendar.setTime(messageDate);

                        int yesterdayYear = yesterday.get(Calendar.YEAR);
                        int targetYear = messageCalendar.get(Calendar.YEAR);
                        int yesterdayDay = yesterday.get(Calendar.DAY_OF_YEAR);
                        int targetDay = messageCalendar.get(Calendar.DAY_OF_YEAR);
                        String timeString = "";

                        // Year and day-of-year are both compared, so the same day number in
                        // another year does not match. This test runs before the elapsed-time
                        // tests, so a message sent at 23:00 the previous day reads as yesterday
                        // 23:00 when viewed at 02:00 today, although it is only three hours old.
                        if (targetYear == yesterdayYear && targetDay == yesterdayDay) {
                            //昨天
                            SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");
                            String str = mFormat.format(messageDate);
                            timeString = JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_yesterday) + " " + str;
                        } else {
                            Date now = new Date();
                            // Milliseconds the message lies in the past; negative when newMsgTime
                            // is later than the device clock.
                            long diff = now.getTime() - messageDate.getTime();

                            // Hours range is [3,600,000, 86,400,000) ms. Example: 2 h 20 min is
                            // 8,400,000 ms, and integer division by 3,600,000 gives 2, so the text
                            // is "2 " plus the plural hours string; 1 h 59 min gives 1 and the
                            // singular string.
                            if (diff >= 1 * 60 * 60 * 1000 && diff < 24 * 60 * 60 * 1000) {
                                //小时
                                diff = diff / (1 * 60 * 60 * 1000);
                                if (diff < 2) {
                                    timeString = diff + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_hourago);
                                } else {
                                    timeString = diff + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_hoursago);
                                }
                            } else {
                                // Minutes range is [60,000, 3,600,000) ms; 90 s divides to 1 and
                                // uses the singular string, while 150 s divides to 2 and uses the
                                // plural.
                                if (diff >= 1 * 60 * 1000 && diff < 1 * 60 * 60 * 1000) {
                                    //分钟
                                    diff = diff / (1 * 60 * 1000);
                                    if (diff < 2) {
                                        timeString = diff + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_minuteago);
                                    } else {
                                        timeString = diff + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_minutesago);
                                    }
                                } else {
                                    // Anything under one minute old, including exactly 0, shows
                                    // the just-now string.
                                    if (diff >= 0 && diff < 1 * 60 * 1000) {
                                        timeString = JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_just);
                                    } else {
                                        // A negative diff means the stamp is ahead of the device
                                        // clock. Both branches print the same dd/MM/yyyy text.
                                        if (diff < 0) {
                                            //显示日期格式
                                            SimpleDateFormat srcDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                            String dateString = srcDateFormat.format(messageDate);
                                            SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");
                                            String str = mFormat.format(messageDate);
                                            timeString = dateString + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time) + " " + str;

                                        } else {
                                            //日期格式
                                            SimpleDateFormat srcDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                            // Reached for messages 24 hours or older that are not
                                            // on yesterday's date, for example three days ago,
                                            // giving dd/MM/yyyy, the message_time string and
                                            // HH:mm.
                                            String dateString = srcDateFormat.format(messageDate);
                                            SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");
                                            String str = mFormat.format(messageDate);
                                            timeString = dateString + " " + JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time) + " " + str;
                                        }
                                    }
                                }
                            }
                        }

                        // timeText is set only here, so every item in the returned list carries
                        // its display text.
                        item.timeText = timeString;
                        dataList.add(item);
                    } catch (Exception e) {
                        //Do nothing.
                    }
                }
            }
        }
        return dataList;
    }

    /**
     * Create a new {@code MessageItem} from a message item JSON object.
     *
     * @param jsonItem the JSON representation of the message item
     */
    private MessageItem(JDJSONObject jsonItem) {
        // Only parseList calls this; each field reads the JSON key of the same name, and timeText
        // is left for parseList to fill.
        this.bubblesCount = jsonItem.optInt("bubblesCount");
        this.title = jsonItem.optString("title");
        this.content = jsonItem.optString("content");
        this.newMsgDate = jsonItem.optString("newMsgDate");
        this.redPoint = jsonItem.optBoolean("redPoint");
        this.iconUrl = jsonItem.optString("iconUrl");
        this.msgId = jsonItem.optInt("msgId");
        this.accountName = jsonItem.optString("accountName");
        this.accountType = jsonItem.optInt("accountType");
        this.current = jsonItem.optString("current");
        this.format = jsonItem.optString("format");
        this.shopId = jsonItem.optString("shopId");
        this.venderId = jsonItem.optString("venderId");
        this.subTypeId = jsonItem.optString("subTypeId");
        this.isMute = jsonItem.optInt("isMute");
        // newMsgTime drives all of the time formatting in parseList; the newMsgDate and current
        // strings are stored but not read there.
        this.newMsgTime = jsonItem.optLong("newMsgTime");
    }
}
