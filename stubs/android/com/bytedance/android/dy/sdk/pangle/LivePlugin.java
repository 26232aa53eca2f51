// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): the live
// plugin's entry. It keeps the init callback and the state listener the app hands over and loads
// nothing, so a test answers through them as the plugin would; entering the commerce order list
// records the activity it was entered for.
package com.bytedance.android.dy.sdk.pangle;

import android.app.Activity;

import com.bytedance.android.live.base.api.ILiveInitCallback;

public final class LivePlugin {

    private static ILiveInitCallback initCallback;
    private static PluginStateListener stateListener;
    private static Activity orderListActivity;

    private LivePlugin() {
    }

    public static void init(ILiveInitCallback callback, PluginStateListener listener) {
        initCallback = callback;
        stateListener = listener;
    }

    public static void enterCommerceOrderList(Activity activity) {
        orderListActivity = activity;
    }

    /** For tests only: the init callback handed over last. */
    public static ILiveInitCallback initCallbackForTest() {
        return initCallback;
    }

    /** For tests only: the state listener handed over last. */
    public static PluginStateListener stateListenerForTest() {
        return stateListener;
    }

    /** For tests only: the activity the commerce order list was entered for last. */
    public static Activity orderListActivityForTest() {
        return orderListActivity;
    }
}
