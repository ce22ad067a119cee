/*
 * Builds single messages and chats directly, converts them with MessageConverter, and checks which
 * row layout and which text the box adapter, the home RecyclerView adapter and the chat list
 * adapter produce. The helper row tells layouts apart by probing for a view id that only one of
 * them contains. homeList measures and lays out the home list at a fixed size so its first child
 * exists to be read. Creation times a few seconds before now make every row render the "just now"
 * string resource, which keeps the time assertions independent of the clock.
 */
package com.weltetia.global.bundles.globalmessagecenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.BaseActivity;
import com.weltetia.global.bundles.globalmessagecenter.adapter.ChatListAdapter;
import com.weltetia.global.bundles.globalmessagecenter.adapter.FirstLevelAdapter;
import com.weltetia.global.bundles.globalmessagecenter.adapter.MessageAdapter;
import com.weltetia.global.bundles.globalmessagecenter.model.SecondLevelMessage;
import com.weltetia.global.bundles.globalmessagecenter.model.dd.DongDongListResult;
import com.weltetia.global.bundles.globalmessagecenter.model.item.ChatItem;
import com.weltetia.global.bundles.globalmessagecenter.model.item.MessageItem;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageConverter;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Rows of converted messages and chats in the home's, a box's and the chats screen's adapters.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRowsTest {
    /**
     * A fresh activity is built for each test and serves as the context for every adapter and
     * view.
     */
    private BaseActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * The JSON carries accountType as the string "2", extraAttribute as an escaped string, and a
     * createTime ten seconds ago; title and content are spliced in unescaped, so they must not
     * contain quotes or backslashes.
     */
    private static SecondLevelMessage message(int templateType, String title, String content) {
        String json = "{\"list\":[{\"msgId\":\"m1\",\"accountType\":\"2\",\"templateType\":" + templateType
                + ",\"landPageType\":1,\"createTime\":" + (System.currentTimeMillis() - 10000)
                + ",\"title\":\"" + title + "\",\"content\":\"" + content + "\",\"extraAttribute\":\"{}\"}]}";
        return SecondLevelMessage.parseMessages(JDJSONObject.parseObject(json).getJSONArray("list")).get(0);
    }

    /** Names the row layout by a view only it has. */
    private static String row(View view) {
        // The probes run in this order and the first match wins; a row with none of these ids
        // counts as the pure layout.
        if (view.findViewById(R.id.expiredLayout) != null) return "large";
        if (view.findViewById(R.id.sdAnswerType) != null) return "qa";
        if (view.findViewById(R.id.iv_expired) != null) return "small";
        if (view.findViewById(R.id.sdIcon) != null) return "coupon";
        return "pure";
    }

    /** Lays the home list out so its rows are bound at their positions. */
    private RecyclerView homeList(List<MessageItem> items) {
        // A RecyclerView creates and binds its children only during layout, so without the exact
        // 1080 by 1920 measure and layout getChildAt(0) would return null.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new FirstLevelAdapter(activity, items));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void templateIdGetsTheSameRowInBothAdapters() {
        // The index is the templateType: 0 and 1 give pure, 2 large, 3 coupon, 4 qa, 5 and 6
        // small, and 7 pure again.
        String[] expected = {"pure", "pure", "large", "coupon", "qa", "small", "small", "pure"};
        for (int id = 0; id < expected.length; id++) {
            SecondLevelMessage message = message(id, "t", "c");
            // The adapter's third argument "2" matches the accountType the helper writes, and a
            // null convertView makes getView inflate a new row.
            View boxRow = new MessageAdapter(activity, new ArrayList<>(Arrays.asList(message)), "2")
                    .getView(0, null, new FrameLayout(activity));
            View homeRow = homeList(new ArrayList<>(Arrays.asList(MessageConverter.toBoxMessageItem(message)))).getChildAt(0);
            assertEquals("template " + id, expected[id], row(boxRow));
            assertEquals("template " + id, expected[id], row(homeRow));
        }
    }

    @Test
    public void convertedMessageShowsInHomeRow() {
        SecondLevelMessage message = message(0, "Coupons waiting", "Claim 3 coupons");
        View row = homeList(new ArrayList<>(Arrays.asList(MessageConverter.toBoxMessageItem(message)))).getChildAt(0);
        assertEquals("Coupons waiting", text(row, R.id.tvTitle));
        // A ten-second age falls in the "just now" range rather than a minute count.
        assertEquals(activity.getString(R.string.message_time_just), text(row, R.id.tvTime));
        assertEquals("Claim 3 coupons", text(row, R.id.tvContent));
    }

    @Test
    public void convertedChatShowsInChatRow() {
        DongDongListResult.MessageItem unread = new DongDongListResult.MessageItem();
        unread.venderId = "v1";
        unread.name = "Kettle Store";
        unread.content = "Shipped today\nthanks";
        unread.unReadCount = 3;
        unread.timestamp = System.currentTimeMillis() - 10000;
        // Only venderId is set, so the second row is bound from default fields and should show no
        // unread marker.
        DongDongListResult.MessageItem read = new DongDongListResult.MessageItem();
        read.venderId = "v2";
        List<ChatItem> chats = Arrays.asList(MessageConverter.toChatItem(unread), MessageConverter.toChatItem(read));
        ChatListAdapter adapter = new ChatListAdapter(activity);
        adapter.setItems(chats);

        View row = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("Kettle Store", text(row, R.id.tvTitle));
        assertEquals(activity.getString(R.string.message_time_just), text(row, R.id.tvTime));
        // Only the first line of a multi-line chat is shown: "Shipped today\nthanks" becomes
        // "Shipped today".
        assertEquals("Shipped today", text(row, R.id.tvContent));
        assertEquals(View.VISIBLE, row.findViewById(R.id.unReadNumView).getVisibility());
        assertEquals("3", text(row, R.id.tvUnReadNum));
        View readRow = adapter.getView(1, null, new FrameLayout(activity));
        assertEquals(View.GONE, readRow.findViewById(R.id.unReadNumView).getVisibility());
        // a chat of line breaks only
        unread.content = "\n\n";
        // The item is converted again after its content changed and handed to the adapter before
        // position 0 is bound again; content of line breaks alone becomes empty text.
        adapter.setItems(Arrays.asList(MessageConverter.toChatItem(unread)));
        assertEquals("", text(adapter.getView(0, null, new FrameLayout(activity)), R.id.tvContent));
    }

    @Test
    public void boxRowWithoutAccountTypeBindsAndNullTextIsLeftAlone() {
        SecondLevelMessage message = message(7, "t", "c");
        // as read when the key is missing
        message.accountType = "";
        View row = new MessageAdapter(activity, new ArrayList<>(Arrays.asList(message)), "2")
                .getView(0, null, new FrameLayout(activity));
        assertEquals("t", text(row, R.id.tvTitle));
        TextView content = new TextView(activity);
        // A null text must neither throw nor write anything into the view, which therefore keeps
        // its initial empty text.
        MessageViewUtils.highlightNumbers(null, content);
        assertEquals("", content.getText().toString());
    }

    @Test
    public void boxTimeTextIsTheMessageAge() {
        long halfAnHourAgo = System.currentTimeMillis() - 30 * 60000L;
        // newMsgTime is epoch milliseconds; the model MessageItem is written out in full because
        // the item MessageItem of the same simple name is imported.
        String json = "{\"data\":[{\"accountType\":1,\"newMsgTime\":" + halfAnHourAgo + "}]}";
        List<com.weltetia.global.bundles.globalmessagecenter.model.MessageItem> boxes =
                com.weltetia.global.bundles.globalmessagecenter.model.MessageItem.parseList(JDJSONObject.parseObject(json).getJSONArray("data"));
        // 30 times 60000 milliseconds is 1,800,000 ms, shown as the number 30 followed by the
        // minutes-ago string.
        assertEquals("30 " + activity.getString(R.string.message_time_minutesago), boxes.get(0).timeText);
    }
}
