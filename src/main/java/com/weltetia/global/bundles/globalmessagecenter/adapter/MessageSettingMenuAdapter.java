/*
 * Shows one row per MessageCategory in a RecyclerView, each with an icon, title, explanation and
 * an on/off switch image. onBindViewHolder picks the switch image from the category's notify value
 * and type, and hides the divider under the last row. Tapping the switch goes through
 * SettingMenuClickListener, created with the row position, toward the SettingSwitchListener set
 * through setListener.
 */
package com.weltetia.global.bundles.globalmessagecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.global.bundles.globalmessagecenter.R;
import com.weltetia.global.bundles.globalmessagecenter.model.MessageCategory;

import java.util.List;

public class MessageSettingMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<MessageCategory> items;

    /**
     * Package-visible so the per-row click object can reach it when the switch is tapped.
     */
    SettingSwitchListener listener;

    public MessageSettingMenuAdapter(Context context, List<MessageCategory> items) {
        this.context = context;
        this.items = items;
    }

    public final void setListener(SettingSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingViewHolder vh = (SettingViewHolder) holder;
        MessageCategory mc = items.get(position);
        // 设置图标
        vh.iconView.setImageResource(mc.getIconRes());
        // 设置标题
        vh.titleView.setText(mc.getTitle());
        // 设置说明
        vh.explainView.setText(mc.getBoxName());
        // 设置开关状态
        if (mc.getType() == 4) {
            // Type 4 reads notify the other way round: only notify 0 shows the switch as on. For
            // every other type, only notify 1 shows it as on. So notify 0 appears on for type 4
            // but off for type 2.
            vh.switchView.setImageResource(mc.getNotify() == 0 ? R.drawable.switch_on : R.drawable.switch_off);
        } else {
            vh.switchView.setImageResource(mc.getNotify() == 1 ? R.drawable.switch_on : R.drawable.switch_off);
        }
        // The divider is hidden only under the last row. With 3 items, position 2 hides it and
        // positions 0 and 1 show it.
        vh.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

        // A new click object is made on each bind so it carries this row's position.
        vh.switchView.setOnClickListener(new SettingMenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // and leaves attaching the row to RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.message_center_setting_item, parent, false);
        return new SettingViewHolder(v);
    }

    private final class SettingViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iconView;
        TextView titleView;
        TextView explainView;
        ImageView switchView;
        View divider;

        public SettingViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.sdIcon);
            titleView = itemView.findViewById(R.id.tvTitle);
            explainView = itemView.findViewById(R.id.tvExplain);
            switchView = itemView.findViewById(R.id.ivSwitch);
            divider = itemView.findViewById(R.id.div);
        }
    }

    public interface SettingSwitchListener {
        void onSwitchClick(int position);
    }
}
