package com.weltetia.jdsdk;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the host app's SDK singleton: hands out the running Application.
 */
public class JdSdk {
    private static final JdSdk INSTANCE = new JdSdk();

    public static JdSdk getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Context getApplicationContext() {
        return getApplication().getApplicationContext();
    }
}
