package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.TemplateInfo;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.model.SecondLevelMessage;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageMtaUtils;
import com.weltetia.global.bundles.globalmessagecenter.util.MessageViewUtils;
import com.weltetia.global.bundles.globalmessagecenter.holder.BasicItemHolder;
import com.weltetia.global.bundles.globalmessagecenter.holder.ChatItemHolder;
import com.weltetia.global.bundles.globalmessagecenter.holder.CompactItemHolder;
import com.weltetia.global.bundles.globalmessagecenter.holder.ConstraintItemHolder;
import com.weltetia.global.bundles.globalmessagecenter.holder.SwipeItemHolder;
import com.weltetia.global.bundles.globalmessagecenter.widget.SwipeMenuLayout;

import java.util.ArrayList;

/**
 * Backs a ListView of message rows, choosing one of five row layouts per item from its template
 * type. The list is held by reference, not copied, so changes the caller makes to it show only
 * after the adapter is notified.
 */
public class MessageAdapter extends BaseAdapter {

    private static final String TAG = "h";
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

    /**
     * Public and not read anywhere in this class.
     */
    public ItemViewTag tagHolder;

    public interface ItemViewTag {
    }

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
     * The inflater is taken from the activity once and reused for every row.
     */
    public MessageAdapter(BaseActivity activity, ArrayList<SecondLevelMessage> messages, String category) {
        this.activity = activity;
        this.messages = messages;
        this.category = category;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so ListView never asks for a row. That is why the methods
        // below index messages without a null check.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns a boxed 0, not null.
        return messages == null ? 0 : messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages == null ? 0 : position;
    }

    /**
     * Must fall in 0..getViewTypeCount()-1, as ListView requires. getTypeById has to map every
     * templateType into that range.
     */
    @Override
    public int getItemViewType(int position) {
        return TemplateInfo.TemplateEnum.getTypeById(messages.get(position).templateType);
    }

    /**
     * One view type per TemplateEnum constant, even where several map to the same layout (cases 5
     * and 6).
     */
    @Override
    public int getViewTypeCount() {
        return TemplateInfo.TemplateEnum.values().length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //Template type
        int type = getItemViewType(position);

        SecondLevelMessage item = messages.get(position);
        // getExtraAttribute() is dereferenced here without a check, so every item needs one.
        String mtaEventParam = item.getExtraAttribute().getOrderId();
        String mtaPageParam = item.getExtraAttribute().getLandPageUrl();
        String mtaJsonParam = item.getExtraAttribute().skuId;
        // Fires on every getView call, so scrolling a row back into view sends another exposure.
        // A missing or non-numeric accountType is reported as 0.
        MessageMtaUtils.messageExpo(activity, item.getAccountTypeValue(), true, "" + item.businessCategoryType, "", mtaEventParam, mtaPageParam, mtaJsonParam);
        // ListView passes back only a convertView built for the same view type, so each branch's
        // cast of getTag() matches the holder it stored.
        switch (type) {
            case 2: {
                View view;
                ConstraintItemHolder delHolder;
                if (null == convertView) {
                    delHolder = new ConstraintItemHolder();
                    // Inflated with no parent, so the root's layout_* attributes from XML are not
                    // applied.
                    view = inflater.inflate(R.layout.message_center_item_template_large_graphic, null);
                    delHolder.root = view.findViewById(R.id.rootLayout);
                    delHolder.avatar = (SimpleDraweeView) view.findViewById(R.id.sdAvatar);
                    delHolder.titleText = (TextView) view.findViewById(R.id.tvTitle);
                    delHolder.subtitleText = (TextView) view.findViewById(R.id.tvTime);
                    delHolder.icon = (SimpleDraweeView) view.findViewById(R.id.sdIcon);
                    delHolder.constraintLayout = (ConstraintLayout) view.findViewById(R.id.expiredLayout);
                    // As the code stands, deleteView holds contentLayout and contentView holds
                    // deleteLayout. bindItemClicks relies on this pairing.
                    delHolder.deleteView = view.findViewById(R.id.contentLayout);
                    delHolder.contentView = view.findViewById(R.id.deleteLayout);
                    delHolder.swipeLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
                    delHolder.timeText = (TextView) view.findViewById(R.id.tvContent);
                    view.setTag(delHolder);
                } else {
                    view = convertView;
                    delHolder = (ConstraintItemHolder) view.getTag();
                }
                // Click handlers are attached only if a listener is set when the row is bound.
                // Setting one later affects only rows bound afterwards.
                if (null != listener) {
                    bindItemClicks(delHolder.deleteView, delHolder.contentView, delHolder.swipeLayout, position);
                }
                // Every template hides the avatar on each bind.
                delHolder.avatar.setVisibility(View.GONE);
                ConstraintItemHolder holder1 = delHolder;
                SecondLevelMessage message = messages.get(position);
                holder1.titleText.setText(message.title);
                holder1.subtitleText.setText(message.displayTime);
                JDImageUtils.displayImage(message.getExtraAttribute().getImgPath(),holder1.icon);

                // Content is hidden, not left blank, when null or empty.
                if (!TextUtils.isEmpty(message.content)) {
                    holder1.timeText.setVisibility(View.VISIBLE);
                    holder1.timeText.setText(message.content);
                } else {
                    holder1.timeText.setVisibility(View.GONE);
                }

                // Set on both paths so a recycled view does not keep the previous item's expired
                // overlay.
                if (message.hasExpiredEffect) {
                    holder1.constraintLayout.setVisibility(View.VISIBLE);
                } else {
                    holder1.constraintLayout.setVisibility(View.GONE);
                }

                return view;
            }
            case 3: {
                View view;
                CompactItemHolder miniHolder;
                if (null == convertView) {
                    miniHolder = new CompactItemHolder();
                    view = inflater.inflate(R.layout.message_center_item_template_coupon, null);
                    miniHolder.root = view.findViewById(R.id.rootLayout);
                    miniHolder.avatar = (SimpleDraweeView) view.findViewById(R.id.sdAvatar);
                    miniHolder.titleText = (TextView) view.findViewById(R.id.tvTitle);
                    miniHolder.subtitleText = (TextView) view.findViewById(R.id.tvTime);
                    miniHolder.timeText = (TextView) view.findViewById(R.id.tvContent);
                    miniHolder.icon = (SimpleDraweeView) view.findViewById(R.id.sdIcon);
                    miniHolder.deleteView = view.findViewById(R.id.contentLayout);
                    miniHolder.contentView = view.findViewById(R.id.deleteLayout);
                    miniHolder.swipeLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
                    view.setTag(miniHolder);
                } else {
                    view = convertView;
                    miniHolder = (CompactItemHolder) view.getTag();
                }
                if (null != listener) {
                    bindItemClicks(miniHolder.deleteView, miniHolder.contentView, miniHolder.swipeLayout, position);
                }
                miniHolder.avatar.setVisibility(View.GONE);
                CompactItemHolder holder2 = miniHolder;
                SecondLevelMessage message = messages.get(position);
                holder2.titleText.setText(message.title);
                holder2.subtitleText.setText(message.displayTime);
                holder2.timeText.setText(message.content);
                // Chooses the coupon icon by substring of msgId. msgId must be non-null. If it
                // contains neither value, the icon is cleared; if it contains both, the second
                // image wins.
                holder2.icon.setImageURI((String) null);
                if (-1 != message.msgId.indexOf("10011")) {
                    holder2.icon.setImageResource(R.drawable.coupon_new);
                }
                if (-1 != message.msgId.indexOf("10012")) {
                    holder2.icon.setImageResource(R.drawable.coupon_expire);
                }
                return view;
            }
            case 4: {
                View view;
                ChatItemHolder qaHolder;
                if (null == convertView) {
                    qaHolder = new ChatItemHolder();
                    view = inflater.inflate(R.layout.message_center_item_template_qa, null);
                    qaHolder.root = view.findViewById(R.id.rootLayout);
                    qaHolder.avatar = (SimpleDraweeView) view.findViewById(R.id.sdAvatar);
                    qaHolder.titleText = (TextView) view.findViewById(R.id.tvTitle);
                    qaHolder.subtitleText = (TextView) view.findViewById(R.id.tvTime);
                    qaHolder.timeText = (TextView) view.findViewById(R.id.tvContent);
                    qaHolder.icon = (SimpleDraweeView) view.findViewById(R.id.sdIcon);
                    qaHolder.picture = (SimpleDraweeView) view.findViewById(R.id.sdAnswerType);
                    qaHolder.deleteView = view.findViewById(R.id.contentLayout);
                    qaHolder.contentView = view.findViewById(R.id.deleteLayout);
                    qaHolder.swipeLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
                    view.setTag(qaHolder);
                } else {
                    view = convertView;
                    qaHolder = (ChatItemHolder) view.getTag();
                }
                if (null != listener) {
                    bindItemClicks(qaHolder.deleteView, qaHolder.contentView, qaHolder.swipeLayout, position);
                }
                qaHolder.avatar.setVisibility(View.GONE);
                ChatItemHolder holder3 = qaHolder;
                SecondLevelMessage message = messages.get(position);
                holder3.subtitleText.setText(message.displayTime);
                holder3.titleText.setText(message.title);
                holder3.timeText.setText(message.content);
                String type_answer = message.getExtraAttribute().getMessageType();
                // Literal-first equals, so a null qaType falls to the hidden branch.
                if ("ask".equals(type_answer)) {
                    holder3.picture.setBackgroundResource(R.drawable.my_message_list_qa_icon_question);
                    holder3.picture.setVisibility(View.VISIBLE);
                } else if ("answer".equals(type_answer)) {
                    holder3.picture.setBackgroundResource(R.drawable.my_message_list_qa_icon_aswer);
                    holder3.picture.setVisibility(View.VISIBLE);
                } else {
                    holder3.picture.setVisibility(View.GONE);
                }
                // With an empty URL no image is requested, and the icon is cleared.
                if (!TextUtils.isEmpty(message.getExtraAttribute().getImgPath())) {
                    JDImageUtils.displayImage(message.getExtraAttribute().getImgPath(),holder3.icon);
                } else {
                    holder3.icon.setImageURI((String) null);
                }

                return view;
            }
            // Both template types share the small-text layout.
            case 5:
            case 6: {
                View view;
                SwipeItemHolder staticHolder;
                if (null == convertView) {
                    staticHolder = new SwipeItemHolder();
                    view = inflater.inflate(R.layout.message_center_item_template_small_text, null);
                    staticHolder.root = view.findViewById(R.id.rootLayout);
                    staticHolder.avatar = (SimpleDraweeView) view.findViewById(R.id.sdAvatar);
                    staticHolder.titleText = (TextView) view.findViewById(R.id.tvTitle);
                    staticHolder.subtitleText = (TextView) view.findViewById(R.id.tvTime);
                    staticHolder.timeText = (TextView) view.findViewById(R.id.tvContent);
                    staticHolder.icon = (SimpleDraweeView) view.findViewById(R.id.sdIcon);
                    staticHolder.deleteView = view.findViewById(R.id.contentLayout);
                    staticHolder.contentView = view.findViewById(R.id.deleteLayout);
                    staticHolder.swipeLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
                    staticHolder.picture = (SimpleDraweeView) view.findViewById(R.id.iv_expired);
                    view.setTag(staticHolder);
                } else {
                    view = convertView;
                    staticHolder = (SwipeItemHolder) view.getTag();
                }
                if (null != listener) {
                    bindItemClicks(staticHolder.deleteView, staticHolder.contentView, staticHolder.swipeLayout, position);
                }
                staticHolder.avatar.setVisibility(View.GONE);
                SwipeItemHolder staticHolder1 = staticHolder;
                SecondLevelMessage message = messages.get(position);
                // For accountType "1" an empty title falls back to the order_title string. Other
                // account types show the empty title as is.
                if ("1".equals(message.accountType) && TextUtils.isEmpty(message.title)) {
                    staticHolder1.titleText.setText(R.string.order_title);
                } else {
                    staticHolder1.titleText.setText(message.title);
                }
                staticHolder1.subtitleText.setText(message.displayTime);
                staticHolder1.timeText.setText(message.content);
                if (!TextUtils.isEmpty(message.getExtraAttribute().getImgPath())) {
                    JDImageUtils.displayImage(message.getExtraAttribute().getImgPath(),staticHolder1.icon);
                } else {
                    staticHolder1.icon.setImageURI((String) null);
                }
                // findViewById returns null when the inflated layout has no iv_expired view, so
                // the expired marker is optional.
                if (staticHolder1.picture != null) {
                    if (message.hasExpiredEffect) {
                        staticHolder1.picture.setVisibility(View.VISIBLE);
                    } else {
                        staticHolder1.picture.setVisibility(View.GONE);
                    }
                }
                return view;
            }
            default: {
                View view;
                BasicItemHolder basicHolder;
                if (null == convertView) {
                    basicHolder = new BasicItemHolder();
                    view = inflater.inflate(R.layout.message_center_item_template_pure_text, null);
                    basicHolder.root = view.findViewById(R.id.rootLayout);
                    basicHolder.avatar = (SimpleDraweeView) view.findViewById(R.id.sdAvatar);
                    basicHolder.titleText = (TextView) view.findViewById(R.id.tvTitle);
                    basicHolder.subtitleText = (TextView) view.findViewById(R.id.tvTime);
                    basicHolder.timeText = (TextView) view.findViewById(R.id.tvContent);
                    basicHolder.deleteView = view.findViewById(R.id.contentLayout);
                    basicHolder.contentView = view.findViewById(R.id.deleteLayout);
                    basicHolder.swipeLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
                    view.setTag(basicHolder);
                } else {
                    view = convertView;
                    basicHolder = (BasicItemHolder) view.getTag();
                }
                if (null != listener) {
                    bindItemClicks(basicHolder.deleteView, basicHolder.contentView, basicHolder.swipeLayout, position);
                }
                basicHolder.avatar.setVisibility(View.GONE);
                BasicItemHolder holder = basicHolder;
                SecondLevelMessage message = messages.get(position);
                holder.subtitleText.setText(message.displayTime);
                holder.titleText.setText(message.title);
                holder.timeText.setText(message.content);
                // Highlighting is applied only when the flag is exactly "1". A null or empty flag
                // skips it.
                if (!TextUtils.isEmpty(message.getExtraAttribute().getHighlight()) && message.getExtraAttribute().getHighlight().equals("1")) {
                    MessageViewUtils.highlightNumbers(message.content, holder.timeText);
                }
                return view;
            }
        }
    }

    /**
     * Bind click, long time press listener
     */
    private void bindItemClicks(View deleteView, View contentView, SwipeMenuLayout swipeLayout, int position) {
        if (null != listener) {
            // Item click and long press go on deleteView, and delete goes on contentView, in the
            // pairing set up in getView.
            deleteView.setOnClickListener(new ContentClickListener(this, position));
            contentView.setOnClickListener(new DeleteClickListener(this, position, swipeLayout));
            deleteView.setOnLongClickListener(new ItemLongClickListener(this, position, deleteView));
        }
    }

    public final void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

}
