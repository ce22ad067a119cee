package com.weltetia.global.bundles.globalmessagecenter.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.weltetia.global.bundles.globalmessagecenter.R;

/**
 * The long-press popup over a row. Its delete runs listener, then closes the popup; a tap outside
 * or Back closes it too.
 */
public final class ChatPopupWindow extends PopupWindow implements View.OnClickListener {
    public View.OnClickListener listener;

    public ChatPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.message_center_del_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a tap outside dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        getContentView().findViewById(R.id.tvDelete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }
}
