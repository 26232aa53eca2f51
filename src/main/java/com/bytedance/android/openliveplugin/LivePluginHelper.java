package com.bytedance.android.openliveplugin;

import android.app.Activity;

import com.bytedance.android.dy.sdk.pangle.LivePlugin;

import java.lang.ref.WeakReference;

/**
 * Opens the live plugin's commerce order list for an activity: the loading dialog shows while the
 * plugin starts, and LivePluginHelperInitCallback enters the list once it is ready.
 */
public class LivePluginHelper {
    /**
     * The activity that asked last; the callbacks read it when the plugin answers.
     */
    static WeakReference<Activity> hostActivity = new WeakReference<>(null);

    public static void enterCommerceOrderList(Activity activity) {
        // This is replaced on every call, so if the activity is asked for twice before the plugin
        // answers, the later activity gets the list.
        hostActivity = new WeakReference<>(activity);
        LiveLoadingDialog.show(activity);
        LivePlugin.init(new LivePluginHelperInitCallback(), new LivePluginHelperStateListener());
    }

    static void trulyEnterCommerceOrderList() {
        // get() returns null once the activity has been collected, and that null is passed on to
        // the plugin as it is.
        LivePlugin.enterCommerceOrderList(hostActivity.get());
    }
}
