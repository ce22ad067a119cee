/*
 * Feeds chat conversations into a list view using the classic BaseAdapter holder pattern. setItems
 * swaps the backing list and asks the view to refresh. getView reuses a recycled row through its
 * tag and fills icon, title, time, unread badge and the first line of content from a ChatItem.
 * When a ChatActionListener is set, getView also attaches click, delete and long-press handlers
 * that carry the row position. Those handler classes read the package-visible listener field only
 * when the user acts, not when they are created.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.model.item.ChatItem;
import com.weltetia.global.bundles.globalmessagecenter.util.DongDongMessageManager;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.global.bundles.globalmessagecenter.widget.MessageUnReadUnmView;
import com.weltetia.global.bundles.globalmessagecenter.widget.SwipeMenuLayout;

import java.util.List;

public final class ChatListAdapter extends BaseAdapter {
    /**
     * Package-visible so the chat click, delete and long-press classes can read it at click time.
     * getView attaches handlers only while this is non-null, so it must be set before rows are
     * bound for them to respond.
     */
    ChatActionListener listener;

    private Context context;
    /**
     * Stays null until setItems runs, and getCount and getItem then report an empty list. The list
     * is kept by reference, so later changes to it appear only after notifyDataSetChanged.
     */
    private List<ChatItem> items;

    public ChatListAdapter(Context context) {
        this.context = context;
    }

    public final void setItems(List<ChatItem> items) {
        this.items = items;
        // Makes the attached list view query the count and rows again for the new list.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so an id does not stay with its item when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ChatViewHolder holder;
        View view;
        ChatItem current = items.get(position);
        // This runs on every getView, so the report fires again for the item's vendor id each time
        // the row is bound or rebound while scrolling.
        MessageMtaUtils.messageExpo(context, 4, true, "101", current.getVenderId(), "", "", "");
        // A fresh row is inflated and its child views are looked up once, then the holder is
        // stored as the view's tag. A recycled row gets its holder back from the tag and skips the
        // lookups.
        if (convertView == null) {
            holder = new ChatViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.message_center_item_chats, null);
            holder.iconView = view.findViewById(R.id.sdIcon);
            holder.titleView = view.findViewById(R.id.tvTitle);
            holder.timeView = view.findViewById(R.id.tvTime);
            holder.contentView = view.findViewById(R.id.tvContent);
            holder.unReadView = view.findViewById(R.id.unReadNumView);
            holder.swipeMenuLayout = view.findViewById(R.id.swipeMenuLayout);
            holder.contentLayout = view.findViewById(R.id.contentLayout);
            holder.deleteLayout = view.findViewById(R.id.deleteLayout);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChatViewHolder) view.getTag();
        }

        // 设置未读消息数
        int pageType = current.getPageType();
        holder.unReadView.setUnReadNum(false, pageType, true);

        //设置图标
        JDImageUtils.displayImage(current.getImageUrl(), holder.iconView);

        // 设置标题
        holder.titleView.setText(current.getTag());

        // 设置时间
        holder.timeView.setText(current.getTitle());

        // 设置内容
        String content = current.getActionUrl();
        // Only the first line of the content is shown. The text is split on either newline
        // character with limit -1 and element 0 is kept, so "Hi\nthere" shows "Hi" and "\nHi"
        // shows an empty string. Null or empty content shows the default string resource instead.
        CharSequence contentText = !TextUtils.isEmpty(content) ?
                DongDongMessageManager.parseText(content.split("[\n\r]", -1)[0]) :
                context.getString(R.string.message_first_box_dd_content_default);
        holder.contentView.setText(contentText);

        // 设置点击监听
        if (listener != null) {
            // Handlers are created again on each bind so they carry this row's current position.
            // The delete handler also receives the row's swipe menu.
            holder.contentLayout.setOnClickListener(new ChatClickListener(this, position));

            holder.deleteLayout.setOnClickListener(new ChatDeleteClickListener(this, position, holder.swipeMenuLayout));

            holder.contentLayout.setOnLongClickListener(new ChatLongClickListener(this, position, holder.contentLayout));
        }
        return view;
    }

    public final void setListener(ChatActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the position the row had when it was last bound. onLongClick also
     * receives the row's content view.
     */
    public interface ChatActionListener {
        void onDelete(int position);

        void onLongClick(int position, View contentLayout);

        void onClick(int position);
    }

    /**
     * Caches a row's child views and is kept in the row view's tag, so recycled rows skip
     * findViewById.
     */
    final class ChatViewHolder {
        SimpleDraweeView iconView;
        TextView titleView;
        TextView timeView;
        TextView contentView;
        MessageUnReadUnmView unReadView;
        SwipeMenuLayout swipeMenuLayout;
        View contentLayout;
        View deleteLayout;
    }
}
