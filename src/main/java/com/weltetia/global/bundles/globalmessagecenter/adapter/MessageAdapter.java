/*
 * Supplies a ListView with second-level message rows, choosing one of five row layouts from each
 * message's template type and filling it from the message's fields. getView first reports an
 * exposure event for the row. It then either inflates a fresh layout and caches its child views in
 * a holder stored as the view tag, or takes the holder from a recycled view, and rebinds every
 * field it shows. When a listener has been set, each bind also attaches content click, long-press
 * and delete click handlers that carry the row position back through OnItemActionListener. The
 * message list is held by reference, so changes the caller makes to it show up the next time rows
 * are bound.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.TemplateInfo;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.model.SecondLevelMessage;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageViewUtils;
import com.weltetia.global.bundles.globalmessagecenter.holder.BasicItemHolder;
import com.weltetia.global.bundles.globalmessagecenter.holder.CompactItemHolder;
import com.weltetia.global.bundles.globalmessagecenter.holder.LargeGraphicItemHolder;
import com.weltetia.global.bundles.globalmessagecenter.holder.QaItemHolder;
import com.weltetia.global.bundles.globalmessagecenter.holder.SmallTextItemHolder;
import com.weltetia.global.bundles.globalmessagecenter.widget.SwipeMenuLayout;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {

    //Message list of the view presentation
    private ArrayList<SecondLevelMessage> messages;

    //Marked category
    private String category;

    //Context
    private BaseActivity activity;

    //Item action listener
    OnItemActionListener listener;

    //Layout inflater
    private LayoutInflater inflater;

    public ItemViewTag tagHolder;

    public interface ItemViewTag {
    }

    /**
     * The position passed to each callback is the one captured when the row was last bound by
     * getView, not a value looked up at the moment of the click.
     */
    public interface OnItemActionListener {
        /**
         * Click Callback
         */
        public void onItemClick(int position);

        /**
         * Delete click callback
         */
        public void onDeleteClick(int position);

        /**
         * Long press callback
         * @param position position
         * @param itemView itemView
         */
        public void onItemLongClick(int position, View itemView);
    }

    /**
     * The list is stored as given and not copied, and it may be null. The inflater comes from the
     * activity, so inflated rows use that activity's theme.
     */
    public MessageAdapter(BaseActivity activity, ArrayList<SecondLevelMessage> messages, String category) {
        this.activity = activity;
        this.messages = messages;
        this.category = category;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, which keeps the ListView from calling getView or
        // getItemViewType, since neither of them checks for null.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages == null ? 0 : messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id follows the position and not the message.
        // After row 2 is deleted, the message that was at row 3 gets id 2.
        return messages == null ? 0 : position;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the message's templateType to a layout type through TemplateEnum. The ListView
        // needs each result to be at least 0 and below getViewTypeCount, and it only hands a row a
        // recycled view of the same type, which is what the holder casts in getView depend on.
        return TemplateInfo.TemplateEnum.getTypeById(messages.get(position).templateType);
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per TemplateEnum constant, so the recycler keeps a separate pool
        // for each template, even where two types share a layout, as types 5 and 6 do.
        return TemplateInfo.TemplateEnum.values().length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //Template type
        int type = getItemViewType(position);

        // item and the later message are the same list entry. Each message must have a non-null
        // extra attribute, because its getters are called here without a check, before any layout
        // work.
        SecondLevelMessage item = messages.get(position);
        // The order id, landing page URL and sku id are passed unchanged as the exposure event's
        // event, page and JSON parameters.
        String mtaEventParam = item.getExtraAttribute().getOrderId();
        String mtaPageParam = item.getExtraAttribute().getLandPageUrl();
        String mtaJsonParam = item.getExtraAttribute().skuId;
        // Fires on every getView call, so scrolling a row back into view sends another exposure.
        // A missing or non-numeric accountType is reported as 0.
        MessageMtaUtils.messageExpo(activity, item.getAccountTypeValue(), true, "" + item.businessCategoryType, "", mtaEventParam, mtaPageParam, mtaJsonParam);
        // Types 2, 3 and 4 each have their own layout, 5 and 6 share the small text layout, and
        // any other value falls to the pure text layout. Every branch follows the same steps: fill
        // a new holder or take it from the recycled view's tag, rebind the listeners, then set
        // each field so nothing from the row's previous message remains.
        switch (type) {
            case 2: {
                View view;
                LargeGraphicItemHolder holder;
                // A fresh view's child lookups happen only once here and are cached in the holder
                // tag, so later binds of the recycled view skip findViewById.
                if (null == convertView) {
                    holder = new LargeGraphicItemHolder();
                    view = inflater.inflate(R.layout.message_center_item_template_large_graphic, null);
                    holder.root = view.findViewById(R.id.rootLayout);
                    holder.avatar = view.findViewById(R.id.sdAvatar);
                    holder.titleText = view.findViewById(R.id.tvTitle);
                    holder.timeText = view.findViewById(R.id.tvTime);
                    holder.icon = view.findViewById(R.id.sdIcon);
                    holder.expiredLayout = view.findViewById(R.id.expiredLayout);
                    holder.contentView = view.findViewById(R.id.contentLayout);
                    holder.deleteView = view.findViewById(R.id.deleteLayout);
                    holder.swipeLayout = view.findViewById(R.id.swipeMenuLayout);
                    holder.contentText = view.findViewById(R.id.tvContent);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (LargeGraphicItemHolder) view.getTag();
                }
                // Listeners are rebound on every call, replacing the ones a recycled view carried,
                // because each listener captures the position it was created for.
                if (null != listener) {
                    bindItemClicks(holder.contentView, holder.deleteView, holder.swipeLayout, position);
                }
                // The avatar is hidden on every bind, in every template.
                holder.avatar.setVisibility(View.GONE);
                SecondLevelMessage message = messages.get(position);
                holder.titleText.setText(message.title);
                holder.timeText.setText(message.displayTime);
                // Unlike the QA and small text branches, this one passes the image path on without
                // checking whether it is empty.
                JDImageUtils.displayImage(message.getExtraAttribute().getImgPath(),holder.icon);

                // Both the content text and the expired overlay get an explicit visibility on each
                // bind, so a recycled row never keeps the state of the message it showed before.
                if (!TextUtils.isEmpty(message.content)) {
                    holder.contentText.setVisibility(View.VISIBLE);
                    holder.contentText.setText(message.content);
                } else {
                    holder.contentText.setVisibility(View.GONE);
                }

                if (message.hasExpiredEffect) {
                    holder.expiredLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.expiredLayout.setVisibility(View.GONE);
                }

                return view;
            }
            case 3: {
                View view;
                CompactItemHolder holder;
                if (null == convertView) {
                    holder = new CompactItemHolder();
                    view = inflater.inflate(R.layout.message_center_item_template_coupon, null);
                    holder.root = view.findViewById(R.id.rootLayout);
                    holder.avatar = view.findViewById(R.id.sdAvatar);
                    holder.titleText = view.findViewById(R.id.tvTitle);
                    holder.timeText = view.findViewById(R.id.tvTime);
                    holder.contentText = view.findViewById(R.id.tvContent);
                    holder.icon = view.findViewById(R.id.sdIcon);
                    holder.contentView = view.findViewById(R.id.contentLayout);
                    holder.deleteView = view.findViewById(R.id.deleteLayout);
                    holder.swipeLayout = view.findViewById(R.id.swipeMenuLayout);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (CompactItemHolder) view.getTag();
                }
                if (null != listener) {
                    bindItemClicks(holder.contentView, holder.deleteView, holder.swipeLayout, position);
                }
                holder.avatar.setVisibility(View.GONE);
                SecondLevelMessage message = messages.get(position);
                holder.titleText.setText(message.title);
                holder.timeText.setText(message.displayTime);
                // Title, time and content are set even when empty, so a recycled coupon row shows
                // nothing left over from its earlier message.
                holder.contentText.setText(message.content);
                // Chooses the coupon icon by substring of msgId. msgId must be non-null. If it
                // contains neither value, the icon is cleared; if it contains both, the second
                // image wins.
                holder.icon.setImageURI((String) null);
                // For example, a msgId of "x10011" shows the new coupon and "x10012" shows the
                // expired one.
                if (-1 != message.msgId.indexOf("10011")) {
                    holder.icon.setImageResource(R.drawable.coupon_new);
                }
                if (-1 != message.msgId.indexOf("10012")) {
                    holder.icon.setImageResource(R.drawable.coupon_expire);
                }
                return view;
            }
            case 4: {
                View view;
                QaItemHolder holder;
                if (null == convertView) {
                    holder = new QaItemHolder();
                    view = inflater.inflate(R.layout.message_center_item_template_qa, null);
                    holder.root = view.findViewById(R.id.rootLayout);
                    holder.avatar = view.findViewById(R.id.sdAvatar);
                    holder.titleText = view.findViewById(R.id.tvTitle);
                    holder.timeText = view.findViewById(R.id.tvTime);
                    holder.contentText = view.findViewById(R.id.tvContent);
                    holder.icon = view.findViewById(R.id.sdIcon);
                    holder.answerTypeIcon = view.findViewById(R.id.sdAnswerType);
                    holder.contentView = view.findViewById(R.id.contentLayout);
                    holder.deleteView = view.findViewById(R.id.deleteLayout);
                    holder.swipeLayout = view.findViewById(R.id.swipeMenuLayout);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (QaItemHolder) view.getTag();
                }
                if (null != listener) {
                    bindItemClicks(holder.contentView, holder.deleteView, holder.swipeLayout, position);
                }
                holder.avatar.setVisibility(View.GONE);
                SecondLevelMessage message = messages.get(position);
                holder.timeText.setText(message.displayTime);
                holder.titleText.setText(message.title);
                holder.contentText.setText(message.content);
                // The message type picks the badge: "ask" shows the question drawable, "answer"
                // shows the answer drawable, and anything else hides it. The drawable is set as
                // the background, not as the image.
                String answerType = message.getExtraAttribute().getMessageType();
                // Literal-first equals, so a null answerType falls to the hidden branch.
                if ("ask".equals(answerType)) {
                    holder.answerTypeIcon.setBackgroundResource(R.drawable.my_message_list_qa_icon_question);
                    holder.answerTypeIcon.setVisibility(View.VISIBLE);
                } else if ("answer".equals(answerType)) {
                    holder.answerTypeIcon.setBackgroundResource(R.drawable.my_message_list_qa_icon_aswer);
                    holder.answerTypeIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.answerTypeIcon.setVisibility(View.GONE);
                }
                // With an empty URL no image is requested, and the icon is cleared.
                if (!TextUtils.isEmpty(message.getExtraAttribute().getImgPath())) {
                    JDImageUtils.displayImage(message.getExtraAttribute().getImgPath(),holder.icon);
                } else {
                    holder.icon.setImageURI((String) null);
                }

                return view;
            }
            case 5:
            case 6: {
                View view;
                SmallTextItemHolder holder;
                if (null == convertView) {
                    holder = new SmallTextItemHolder();
                    view = inflater.inflate(R.layout.message_center_item_template_small_text, null);
                    holder.root = view.findViewById(R.id.rootLayout);
                    holder.avatar = view.findViewById(R.id.sdAvatar);
                    holder.titleText = view.findViewById(R.id.tvTitle);
                    holder.timeText = view.findViewById(R.id.tvTime);
                    holder.contentText = view.findViewById(R.id.tvContent);
                    holder.icon = view.findViewById(R.id.sdIcon);
                    holder.contentView = view.findViewById(R.id.contentLayout);
                    holder.deleteView = view.findViewById(R.id.deleteLayout);
                    holder.swipeLayout = view.findViewById(R.id.swipeMenuLayout);
                    holder.expiredIcon = view.findViewById(R.id.iv_expired);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (SmallTextItemHolder) view.getTag();
                }
                if (null != listener) {
                    bindItemClicks(holder.contentView, holder.deleteView, holder.swipeLayout, position);
                }
                holder.avatar.setVisibility(View.GONE);
                SecondLevelMessage message = messages.get(position);
                // Order messages, with accountType "1", fall back to the order_title string when
                // their title is null or empty. accountType "1" with title "" shows that string,
                // while accountType "2" with title "" shows an empty title.
                if ("1".equals(message.accountType) && TextUtils.isEmpty(message.title)) {
                    holder.titleText.setText(R.string.order_title);
                } else {
                    holder.titleText.setText(message.title);
                }
                holder.timeText.setText(message.displayTime);
                holder.contentText.setText(message.content);
                if (!TextUtils.isEmpty(message.getExtraAttribute().getImgPath())) {
                    JDImageUtils.displayImage(message.getExtraAttribute().getImgPath(),holder.icon);
                } else {
                    holder.icon.setImageURI((String) null);
                }
                // findViewById gives null when the inflated layout has no iv_expired view, so the
                // expired icon is only toggled where that view exists.
                if (holder.expiredIcon != null) {
                    if (message.hasExpiredEffect) {
                        holder.expiredIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.expiredIcon.setVisibility(View.GONE);
                    }
                }
                return view;
            }
            default: {
                View view;
                BasicItemHolder holder;
                if (null == convertView) {
                    holder = new BasicItemHolder();
                    view = inflater.inflate(R.layout.message_center_item_template_pure_text, null);
                    holder.root = view.findViewById(R.id.rootLayout);
                    holder.avatar = view.findViewById(R.id.sdAvatar);
                    holder.titleText = view.findViewById(R.id.tvTitle);
                    holder.timeText = view.findViewById(R.id.tvTime);
                    holder.contentText = view.findViewById(R.id.tvContent);
                    holder.contentView = view.findViewById(R.id.contentLayout);
                    holder.deleteView = view.findViewById(R.id.deleteLayout);
                    holder.swipeLayout = view.findViewById(R.id.swipeMenuLayout);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (BasicItemHolder) view.getTag();
                }
                if (null != listener) {
                    bindItemClicks(holder.contentView, holder.deleteView, holder.swipeLayout, position);
                }
                holder.avatar.setVisibility(View.GONE);
                SecondLevelMessage message = messages.get(position);
                holder.timeText.setText(message.displayTime);
                holder.titleText.setText(message.title);
                holder.contentText.setText(message.content);
                // Numbers are highlighted only when the highlight flag is exactly "1". The isEmpty
                // test screens out null before equals is called, so "1" highlights, while "0", ""
                // or null leave plain text. The plain setText just before runs on every bind, so
                // the highlight is applied to this row's own content.
                if (!TextUtils.isEmpty(message.getExtraAttribute().getHighlight()) && message.getExtraAttribute().getHighlight().equals("1")) {
                    MessageViewUtils.highlightNumbers(message.content, holder.contentText);
                }
                return view;
            }
        }
    }

    /**
     * Bind click, long time press listener
     */
    private void bindItemClicks(View contentView, View deleteView, SwipeMenuLayout swipeLayout, int position) {
        // With no listener nothing is attached, and any handlers already on a recycled view stay
        // as they were.
        if (null != listener) {
            // Item click and long press go on the row's content, and delete goes on its delete view.
            contentView.setOnClickListener(new ContentClickListener(this, position));
            // The delete handler also gets the swipe layout, so it can close the menu after
            // reporting the delete.
            deleteView.setOnClickListener(new DeleteClickListener(this, position, swipeLayout));
            // The content view is passed as the long-press view, so onItemLongClick receives the
            // content layout and not the whole inflated row.
            contentView.setOnLongClickListener(new ItemLongClickListener(this, position, contentView));
        }
    }

    /**
     * Rows already on screen only pick up a new listener when getView binds them again, because
     * listeners are attached during binding.
     */
    public final void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

}
