package com.weltetia.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Stand-in for the host app's base activity: UI-thread posting, page id, title back button.
 */
public class BaseActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The host app initializes Fresco at its start; drawee views can't inflate without it.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(getApplicationContext());
        }
        super.onCreate(savedInstanceState);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setTitleBack(View back) {
        back.setOnClickListener(v -> finish());
    }

    public void startActivityInFrame(Intent intent) {
        startActivity(intent);
    }

    public String getPageParam() {
        return "";
    }
}
