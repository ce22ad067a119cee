package com.weltetia.global.bundles.globalmessagecenter.model;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * Message entry built from one JSON object. displayTime is not read from JSON; parseMessages fills
 * it in.
 */
public final class SecondLevelMessage implements Serializable {

  private static final long serialVersionUID = 7280539132470894024L;

  public String    title;
  public String    content;
  public String    createTimeText;
  public Long    createTime;
  public String    displayTime;
  public String    format;
  public String    current;
  public boolean  hidden;
  public boolean  expired;
  public boolean  hasExpiredEffect;
  public  Integer  landPageType;
  public Integer  businessCategoryType;
  public  String   msgId;
  public  String   accountType;
  public Integer   templateType;
  public String    taskId;
  public String    subName;
  public String    squareIconUrl;
  public String    rectangleIconUrl;
  public String    shopType;
  public int subTypeId;
  public String subId;
  private MessageDetail extraAttribute;

  /**
   * Returns an empty list for a null or empty array. Null or empty objects are skipped. An item is
   * also left out when its createTime text is empty or when building displayTime throws.
   */
  public static ArrayList<SecondLevelMessage> parseMessages(JDJSONArray jdjsonArray) {
    ArrayList<SecondLevelMessage> messageItems = new ArrayList<>();
    if (jdjsonArray != null && jdjsonArray.size() > 0) {
      for (int i = 0; i < jdjsonArray.size(); i++) {
        JDJSONObject jsonObject = jdjsonArray.getJSONObject(i);
        if (jsonObject != null && jsonObject.size() > 0) {
          SecondLevelMessage item = new SecondLevelMessage(jsonObject);
          // createTimeText is the raw "createTime" value as text, and createTime is the same key
          // read as a long. An empty text drops the item entirely.
          if (!TextUtils.isEmpty(item.createTimeText)) {
            try {
              Date createDate = new Date(item.createTime);
              //本地当前时间
              Calendar yesterdayCalendar = Calendar.getInstance();
              yesterdayCalendar.setTime(new Date(System.currentTimeMillis()));
              // the day before today, also across a year change
              yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);
              //要比较时间
              Calendar createCalendar = Calendar.getInstance();
              createCalendar.setTime(createDate);
              boolean isYesterday = (createCalendar.get(Calendar.YEAR)
                      == yesterdayCalendar.get(Calendar.YEAR)) && (
                      createCalendar.get(Calendar.DAY_OF_YEAR)
                              == yesterdayCalendar.get(Calendar.DAY_OF_YEAR));
              if (isYesterday) {
                item.displayTime =
                        JdSdk.getInstance().getApplication().getBaseContext().getResources().getString(R.string.message_time_yesterday)
                        + " " + new SimpleDateFormat("HH:mm").format(createDate);
              } else {
                Date nowDate = new Date();
                long diff = nowDate.getTime() - createDate.getTime();//差值单位为毫秒
                // Splits diff into whole days, hours and minutes. For example, 90,061,000 ms gives
                // 1 day, 1 hour and 1 minute.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))
                    / (1000 * 60);
                if (diff >= 60 * 60 * 1000 && diff < 24 * 60 * 60 * 1000) {
                  // Within this range hours is always 1 here, so the singular string is used. From
                  // 2 hours on, the plural is used.
                  if (hours < 2) {
                    item.displayTime = hours + " " +
                            JdSdk.getInstance().getApplication().getBaseContext().getResources()
                            .getString(R.string.message_time_hourago);
                  } else {
                    item.displayTime = hours + " " +
                            JdSdk.getInstance().getApplication().getBaseContext().getResources()
                            .getString(R.string.message_time_hoursago);
                  }
                } else if (diff >= 60 * 1000 && diff < 60 * 60 * 1000) {
                  if (minutes < 2) {
                    item.displayTime = minutes + " " +
                            JdSdk.getInstance().getApplication().getBaseContext().getResources()
                            .getString(R.string.message_time_minuteago);
                  } else {
                    item.displayTime = minutes + " " +
                            JdSdk.getInstance().getApplication().getBaseContext().getResources()
                            .getString(R.string.message_time_minutesago);
                  }
                } else if (diff >= 0 && diff < 60 * 1000) {
                  item.displayTime =
                          JdSdk.getInstance().getApplication().getBaseContext().getResources()
                          .getString(R.string.message_time_just);
                } else if (diff < 0) {
                  String day = new SimpleDateFormat("dd/MM/yyyy").format(createDate);
                  String time = new SimpleDateFormat("HH:mm").format(createDate);
                  item.displayTime = day +
                          " " + JdSdk.getInstance().getApplication().getBaseContext().getResources()
                          .getString(R.string.message_time) + " " + time;
                } else {
                  String day = new SimpleDateFormat("dd/MM/yyyy").format(createDate);
                  String time = new SimpleDateFormat("HH:mm").format(createDate);
                  item.displayTime = day +
                          " " + JdSdk.getInstance().getApplication().getBaseContext().getResources()
                          .getString(R.string.message_time) + " " + time;
                }
              }
              // Reached only if every formatting step above succeeded.
              messageItems.add(item);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
    }
    return messageItems;
  }

  /**
   * Reads "createTime" twice: once as text for the emptiness check and once as a long for the time
   * arithmetic.
   */
  private SecondLevelMessage(JDJSONObject jdjsonObject) {
    current = jdjsonObject.optString("current");
    format = jdjsonObject.optString("format");
    title = jdjsonObject.optString("title");
    content = jdjsonObject.optString("content");
    createTimeText = jdjsonObject.optString("createTime");
    expired = jdjsonObject.optBoolean("expired");
    hasExpiredEffect = jdjsonObject.optBoolean("hasExpiredEffect");
    landPageType = jdjsonObject.optInt("landPageType");
    businessCategoryType = jdjsonObject.optInt("businessCategoryType");
    msgId = jdjsonObject.optString("msgId");
    accountType = jdjsonObject.optString("accountType");
    templateType = jdjsonObject.optInt("templateType");
    taskId = jdjsonObject.optString("taskId");
    subName = jdjsonObject.optString("subName");
    squareIconUrl = jdjsonObject.optString("squareIconUrl");
    rectangleIconUrl = jdjsonObject.optString("rectangleIconUrl");
    subTypeId = jdjsonObject.optInt("subTypeId");
    shopType = jdjsonObject.optString("shopType");
    subId = jdjsonObject.optString("sub_id");
    createTime = jdjsonObject.optLong("createTime");
    // If extraAttribute does not parse as a JSON object, an empty MessageDetail is stored, so
    // getExtraAttribute never returns null.
    String extraAttributeStr = jdjsonObject.optString("extraAttribute");
    try {
      JSONObject jsonObject = new JSONObject(extraAttributeStr);
      JSONObjectProxy jsonObjectProxy = new JSONObjectProxy(jsonObject);
      extraAttribute = new MessageDetail(jsonObjectProxy);
    } catch (Exception e) {
      extraAttribute = new MessageDetail();
    }
  }

  public MessageDetail getExtraAttribute() {
    return extraAttribute;
  }

  /**
   * accountType as a number, or 0 when it is missing or not numeric.
   */
  public int getAccountTypeValue() {
    try {
      return Integer.parseInt(accountType);
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
