/*
 * Small view helpers for the message list: a full-visibility check, coloring of number runs inside
 * a TextView, and an icon lookup by message type.
 */
package com.weltetia.global.bundles.globalmessagecenter.util;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.weltetia.global.bundles.globalmessagecenter.R;

public final class MessageViewUtils {
    
    public static boolean isViewFullyVisible(View view) {
        boolean fullyVisible = true;
        try {
            Rect rect = new Rect();
            // Only the height is compared, so a view clipped sideways still counts as fully
            // visible. Any exception, such as from a null view, leaves the default of true.
            fullyVisible = view.getGlobalVisibleRect(rect) && rect.height() >= view.getMeasuredHeight();
        } catch (Exception ignore) {
            //ignore
        }
        return fullyVisible;
    }
    
    // Colors each run of digits and dashes in the text.
    public static void highlightNumbers(String text, TextView textView) {
        if (text == null) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        char[] charArray = text.toCharArray();
        int i = 0;
        while (i < charArray.length) {
            // A run must start on a digit and then extends over digits and dashes. Example: "Order
            // 12-34 ok" colors indexes 6 to 10, covering "12-34". A leading dash, as in "-5", is
            // not colored.
            if (Character.isDigit(charArray[i])) {
                int end = i;
                int cursor = end;
                int count = 0;
                while (end < charArray.length && (Character.isDigit(charArray[cursor]) || charArray[cursor] == '-')) {
                    end++;
                    cursor++;
                    count++;
                }
                if (count >= 0) {
                    // The view is updated only when a run is found, so text with no digits never
                    // reaches the TextView.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(-961709), i, i + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableStringBuilder);
                }
                // Together with the i++ below, this resumes scanning at the first character after
                // the run.
                i = end - 1;
            }
            i++;
        }
    }
    
    public static int getIconForType(int type) {
        switch (type) {
            case 1:
                return R.drawable.message_center_icon_order;
            case 2:
                return R.drawable.message_center_icon_promotions;
            case 3:
                return R.drawable.message_center_icon_activities;
            // Any type other than 1, 2 or 3, including 0, gets the default icon.
            default:
                return R.drawable.common_nav_default_icon;
        }
    }
}
