/*
 * Binds a mixed message list into a RecyclerView through the base multi-item adapter. Each item's
 * view type picks one of six row layouts registered in the constructor. convert fills a row from a
 * chat item for type 6 and from a box message item for every other type. Every row first gets a
 * section header that bindTimeSpace works out from the expired flags of nearby items. Row taps,
 * long presses and delete taps then go to a single ItemActionListener, which the FirstLevel click
 * classes read only when the user acts.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.common.baseRecycleAdapter.BaseMultiItemQuickAdapter;
import com.weltetia.common.baseRecycleAdapter.BaseViewHolder;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.model.item.BoxMessageItem;
import com.weltetia.global.bundles.globalmessagecenter.model.item.ChatItem;
import com.weltetia.global.bundles.globalmessagecenter.model.item.MessageItem;
import com.weltetia.global.bundles.globalmessagecenter.util.DongDongMessageManager;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageViewUtils;
import com.weltetia.global.bundles.globalmessagecenter.widget.MessageUnReadUnmView;
import com.weltetia.global.bundles.globalmessagecenter.widget.SwipeMenuLayout;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.List;

public class FirstLevelAdapter extends BaseMultiItemQuickAdapter<MessageItem, BaseViewHolder> {
    /**
     * Read by the FirstLevel click classes at click time. bindItemListeners attaches nothing while
     * this is null, so setListener must run before rows are bound for them to respond.
     */
    ItemActionListener listener;

    /**
     * Supplies string and drawable resources for the chat branch and for its default content text.
     */
    private Context context;

    public FirstLevelAdapter(Context context, List<MessageItem> dataList) {
        super(dataList);
        this.context = context;
        // Registers the table from view type to layout that the base adapter uses to inflate rows.
        // These numbers must match the type each item reports and the cases that convert switches
        // on. Type 0, and any type without its own case, is bound by convert's default branch as a
        // box message.
        addItemType(1, R.layout.message_center_item_template_pure_text);
        addItemType(2, R.layout.message_center_item_template_large_graphic);
        addItemType(3, R.layout.message_center_item_template_coupon);
        addItemType(4, R.layout.message_center_item_template_qa);
        addItemType(5, R.layout.message_center_item_template_small_text);
        addItemType(6, R.layout.message_cneter_item_dd_level1);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, Object o) {
        // The base adapter passes untyped arguments. Both casts rely on createBaseViewHolder
        // producing BaseViewHolder and on the data being MessageItem objects.
        BaseViewHolder vh = (BaseViewHolder) holder;
        MessageItem item = (MessageItem) o;

        BoxMessageItem boxItem;
        ChatItem chatItem;
        // Only view type 6 is cast to ChatItem, and every other type, including the default
        // branch, is cast to BoxMessageItem. An item must therefore report type 6 exactly when it
        // is a ChatItem, or the cast throws ClassCastException.
        if (vh.getItemViewType() == 6) {
            chatItem = (ChatItem) item;
            boxItem = null;
        } else {
            chatItem = null;
            boxItem = (BoxMessageItem) item;
        }

        switch (vh.getItemViewType()) {
            case 1:
                // 纯文字模板
                bindTimeSpace(vh.getAdapterPosition(), vh.getView(R.id.tvTimeSpace));
                // The unread dot shows while the item is unread. The avatar is a built-in icon
                // chosen by template type, not a remote image.
                vh.setVisible(R.id.ivRead, !boxItem.isRead());
                vh.setVisible(R.id.sdAvatar, true);
                vh.setImageResource(R.id.sdAvatar, MessageViewUtils.getIconForType(boxItem.getTemplateType()));
                // The title view shows the item's tag and the time view shows its title field, the
                // same mapping the chat list adapter uses.
                vh.setText(R.id.tvTitle, boxItem.getTag());
                vh.setText(R.id.tvTime, boxItem.getTitle());

                // 设置内容
                vh.setText(R.id.tvContent, boxItem.getActionUrl());
                // 设置文本高亮
                if (!TextUtils.isEmpty(boxItem.getDetail().getHighlight()) && boxItem.getDetail().getHighlight().equals("1")) {
                    // Highlighting runs only when the detail's highlight flag is exactly "1".
                    // isEmpty guards against a null flag before equals is called. The highlight is
                    // applied to tvContent after its plain text has been set.
                    MessageViewUtils.highlightNumbers(item.getActionUrl(), vh.getView(R.id.tvContent));
                }
                break;
            case 2:
                // 大图模板
                bindTimeSpace(vh.getAdapterPosition(), vh.getView(R.id.tvTimeSpace));
                vh.setVisible(R.id.ivRead, !boxItem.isRead());
                vh.setVisible(R.id.sdAvatar, true);
                vh.setImageResource(R.id.sdAvatar, MessageViewUtils.getIconForType(boxItem.getTemplateType()));
                vh.setText(R.id.tvTitle, boxItem.getTag());
                vh.setText(R.id.tvTime, item.getTitle());
                // 设置大图
                JDImageUtils.displayImage(boxItem.getDetail().getImgPath(), vh.getView(R.id.sdIcon));
                // Empty content hides tvContent instead of leaving a blank line. Both branches set
                // visibility, so a recycled row does not keep the previous row's state.
                if (!TextUtils.isEmpty(item.getActionUrl())) {
                    vh.setText(R.id.tvContent, item.getActionUrl());
                    vh.setVisible(R.id.tvContent, true);
                } else {
                    vh.setVisible(R.id.tvContent, false);
                }
                // In this template the selected flag controls the expired overlay. The small-text
                // template uses it for iv_expired instead.
                if (boxItem.isSelected()) {
                    vh.setVisible(R.id.expiredLayout, true);
                } else {
                    vh.setVisible(R.id.expiredLayout, false);
                }
                break;
            case 3:
                // 优惠券模板
                bindTimeSpace(vh.getAdapterPosition(), vh.getView(R.id.tvTimeSpace));
                vh.setVisible(R.id.ivRead, !boxItem.isRead());
                vh.setVisible(R.id.sdAvatar, true);
                vh.setImageResource(R.id.sdAvatar, MessageViewUtils.getIconForType(boxItem.getTemplateType()));
                vh.setText(R.id.tvTitle, boxItem.getTag());
                vh.setText(R.id.tvTime, item.getTitle());
                vh.setText(R.id.tvContent, item.getActionUrl());
                // The two subtitle checks are independent substring searches. If a subtitle
                // contains both codes, the expire icon is set last and wins. If it contains
                // neither, neither check touches sdIcon.
                if (-1 != item.getSubtitle().indexOf("10011")) { //10011 新券图标
                    vh.setImageResource(R.id.sdIcon, R.drawable.coupon_new);
                }
                if (-1 != item.getSubtitle().indexOf("10012")) { //10012 过期图标
                    vh.setImageResource(R.id.sdIcon, R.drawable.coupon_expire);
                }
                break;
            case 4:
                // 问答模板
                bindTimeSpace(vh.getAdapterPosition(), vh.getView(R.id.tvTimeSpace));
                vh.setVisible(R.id.ivRead, !boxItem.isRead());
                vh.setVisible(R.id.sdAvatar, true);
                vh.setImageResource(R.id.sdAvatar, MessageViewUtils.getIconForType(boxItem.getTemplateType()));
                vh.setText(R.id.tvTitle, boxItem.getTag());
                vh.setText(R.id.tvTime, item.getTitle());
                vh.setText(R.id.tvContent, item.getActionUrl());

                // 问答类型icon
                String answerType = boxItem.getDetail().getMessageType();
                // Comparing from the string literal sends a null message type to the last branch,
                // which hides the badge.
                if ("ask".equals(answerType)) {
                    vh.setImageResource(R.id.sdAnswerType, R.drawable.my_message_list_qa_icon_question);
                    vh.setVisible(R.id.sdAnswerType, true);
                } else if ("answer".equals(answerType)) {
                    vh.setImageResource(R.id.sdAnswerType, R.drawable.my_message_list_qa_icon_aswer);
                    vh.setVisible(R.id.sdAnswerType, true);
                } else {
                    vh.setVisible(R.id.sdAnswerType, false);
                }
                // 设置图标
                if (!TextUtils.isEmpty(boxItem.getDetail().getImgPath())) {
                    // An empty image path skips the image load for sdIcon.
                    JDImageUtils.displayImage(boxItem.getDetail().getImgPath(), vh.getView(R.id.sdIcon));
                }
                break;
            case 5:
                bindTimeSpace(vh.getAdapterPosition(), vh.getView(R.id.tvTimeSpace));
                vh.setVisible(R.id.ivRead, !boxItem.isRead());
                vh.setVisible(R.id.sdAvatar, true);
                vh.setImageResource(R.id.sdAvatar, MessageViewUtils.getIconForType(boxItem.getTemplateType()));
                vh.setText(R.id.tvTime, item.getTitle());
                vh.setText(R.id.tvContent, item.getActionUrl());

                // Only template type 1 falls back to the order_title string when the tag is empty.
                // Other small-text items show their tag as it is.
                if (boxItem.getTemplateType() == 1 && TextUtils.isEmpty(item.getTag())) {
                    vh.setText(R.id.tvTitle, R.string.order_title);
                } else {
                    vh.setText(R.id.tvTitle, item.getTag());
                }
                // 设置图标
                if (!TextUtils.isEmpty(boxItem.getDetail().getImgPath())) {
                    JDImageUtils.displayImage(boxItem.getDetail().getImgPath(), vh.getView(R.id.sdIcon));
                }
                if (boxItem.isSelected()) {
                    vh.setVisible(R.id.iv_expired, true);
                } else {
                    vh.setVisible(R.id.iv_expired, false);
                }

                break;
            case 6:
                // 聊天消息
                bindTimeSpace(vh.getAdapterPosition(), vh.getView(R.id.tvTimeSpace));

                /**-设置标题-**/
                if (TextUtils.isEmpty(chatItem.getTag())) {
                    // A null or empty chat tag falls back to the default title string.
                    vh.setText(R.id.tvTitle, R.string.message_first_box_dd_title_default);
                } else {
                    vh.setText(R.id.tvTitle, chatItem.getTag());
                }

                /**-未读消息数-**/
                MessageUnReadUnmView unReadView = vh.getView(R.id.unReadNumView);
                unReadView.setUnReadNum(false, chatItem.getPageType(), true);

                /**-设置时间-**/
                vh.setText(R.id.tvTime, chatItem.getTitle());

                /**-设置图标-**/
                JDImageUtils.displayImage(chatItem.getImageUrl(), vh.getView(R.id.sdAvatar));

                /**-设置内容-**/
                TextView contentView = vh.getView(R.id.tvContent);

                // Clears any state icon from the content view before its text is set. The icon is
                // chosen again below from the chat item's state.
                contentView.setCompoundDrawables(null, null, null, null);
                String content = chatItem.getActionUrl();
                // Only the first line is shown, using the same rule as the chat list: split on
                // either newline character with limit -1 and take element 0. So "Hi\nthere" shows
                // "Hi". Null or empty content shows the default content string.
                CharSequence contentText = !TextUtils.isEmpty(content) ?
                        DongDongMessageManager.parseText(content.split("[\n\r]", -1)[0]) :
                        context.getString(R.string.message_first_box_dd_content_default);
                vh.setText(R.id.tvContent, contentText);

                Drawable drawable = null;
                // State 1 picks the sending icon and state 2 the warning icon. Any other state
                // leaves drawable null, so the row shows no icon.
                switch (chatItem.getState()) {
                    case 1:
                        // 发送中
                        drawable = context.getResources().getDrawable(R.drawable.opim_icon_sending);
                        break;
                    case 2:
                        // 发送失败
                        drawable = context.getResources().getDrawable(R.drawable.opim_icon_warning_light);
                        break;
                }

                if (drawable != null) {
                    // setCompoundDrawables draws using the drawable's existing bounds, which start
                    // empty. They are set to the intrinsic size here, or the icon would have zero
                    // size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }

                // A null drawable here removes any icon left by an earlier bind of this recycled
                // row.
                contentView.setCompoundDrawables(drawable, null, null, null);
                contentView.setCompoundDrawablePadding(DPIUtil.dip2px(3));

                break;
            case 0:
            default:
                // 其他(不认识的)类型消息, 直接按普通文本消息显示
                bindTimeSpace(vh.getAdapterPosition(), vh.getView(R.id.tvTimeSpace));
                // Binds exactly like the pure-text template, including the highlight check, so an
                // unknown type still shows tag, title and content.
                vh.setVisible(R.id.ivRead, !boxItem.isRead());
                vh.setVisible(R.id.sdAvatar, true);
                vh.setImageResource(R.id.sdAvatar, MessageViewUtils.getIconForType(boxItem.getTemplateType()));
                vh.setText(R.id.tvTitle, boxItem.getTag());
                vh.setText(R.id.tvTime, boxItem.getTitle());
                // 设置内容
                vh.setText(R.id.tvContent, boxItem.getActionUrl());
                // 设置文本高亮
                if (!TextUtils.isEmpty(boxItem.getDetail().getHighlight()) && boxItem.getDetail().getHighlight().equals("1")) {
                    MessageViewUtils.highlightNumbers(item.getActionUrl(), vh.getView(R.id.tvContent));
                }
                break;
        }

        // Runs for every view type with the holder's current adapter position. When a listener is
        // set, every registered layout must contain contentLayout, deleteLayout and
        // swipeMenuLayout.
        bindItemListeners(vh.getView(R.id.contentLayout), vh.getView(R.id.deleteLayout),
                (SwipeMenuLayout) vh.getView(R.id.swipeMenuLayout), vh.getAdapterPosition());
    }

    /**
     * Sets the header above a row from the expired flags of this item, the item above it and, for
     * the first row, the last item. When recent items come before expired ones, each section gets
     * one header. For example, with [recent, recent, expired], row 0 shows last_7_days because the
     * last item is expired, row 1 hides its header, and row 2 shows previous_messages as the first
     * expired item. An all-expired list shows previous_messages only on row 0, and an all-recent
     * list shows no header.
     */
    private void bindTimeSpace(int position, TextView textView) {
        MessageItem currentItem = getItem(position);

        if (position == 0) {
            // If the first item is already expired there is no recent section, so the top header
            // reads previous_messages.
            if (currentItem.isExpired()) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.previous_messages);
            } else {
                // When the first item is recent, last_7_days is shown only if the list has more
                // than one item and its last item is expired, meaning both sections are present.
                // Otherwise the header is hidden.
                if (getData().size() > 1) {
                    MessageItem last = getItem(getData().size() - 1);
                    if (last.isExpired()) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(R.string.last_7_days);
                    } else {
                        textView.setVisibility(View.GONE);
                        textView.setText(R.string.last_7_days);
                    }
                } else {
                    textView.setVisibility(View.GONE);
                    textView.setText(R.string.last_7_days);
                }
            }
        } else {
            // After the first row, a previous_messages header marks the step from a non-expired
            // item to an expired one. Every other row hides it.
            MessageItem preItem = getItem(position - 1);
            if (currentItem.isExpired() && !preItem.isExpired()) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.previous_messages);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each bind creates new click objects that capture this position and the row's swipe menu. The
     * long-press object passes contentLayout on to the listener.
     */
    private void bindItemListeners(View contentLayout, View deleteLayout, SwipeMenuLayout swipeMenuLayout, final int position) {
        if (listener != null) {
            contentLayout.setOnClickListener(new FirstLevelContentClickListener(this, position));

            deleteLayout.setOnClickListener(new FirstLevelDeleteClickListener(this, position, swipeMenuLayout));

            contentLayout.setOnLongClickListener(new FirstLevelLongClickListener(this, position, contentLayout));
        }
    }

    /**
     * Click objects read this field at click time. Rows bound while it was null get no handlers
     * until they are bound again.
     */
    public final void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Supplies the holder type that convert casts to.
     */
    @Override
    protected RecyclerView.ViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    /**
     * Callbacks receive the adapter position captured at bind time, and onLongClick also receives
     * the row's content view. A delete tap closes the row's swipe menu right after onDelete
     * returns.
     */
    public interface ItemActionListener {
        void onDelete(int position);

        void onLongClick(int position, View contentLayout);

        void onClick(int position);
    }
}
