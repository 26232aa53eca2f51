// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): init is
// accepted, start succeeds on the main thread and makes isSdkReady() true, and the ad manager
// hands out loaders of placeholder ads. Also holds the small helpers the stand-in's ad types share.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static boolean ready;

    private TTAdSdk() {
    }

    /**
     * The body is empty here, so nothing is set up from the config; the real SDK initializes
     * itself in init.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        post(() -> {
            ready = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /** Every answer of the stand-in comes on the main thread, posted. */
    static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }

    /** Posts the steps one after another, each from the one before. */
    static void inTurn(Runnable... steps) {
        inTurn(steps, 0);
    }

    private static void inTurn(Runnable[] steps, int next) {
        if (next < steps.length) {
            post(() -> {
                steps[next].run();
                inTurn(steps, next + 1);
            });
        }
    }

    /** The placeholder every ad shows: a solid colour with the word 广告. */
    static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x3a, 0x6e, 0xa5));
        return view;
    }

    /** Lays a placeholder over the whole window of the activity, for full-screen and reward ads. */
    static View cover(Activity activity) {
        View view = placeholder(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    static void uncover(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
