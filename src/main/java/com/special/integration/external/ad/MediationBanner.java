/*
 * Holds the state of one banner ad that its three listener classes share: activity, slot, eCPM
 * type, loaded ad, container and callbacks. BannerLoadListener finishes loading by storing the ad
 * and starting the inner Time countdown. When the countdown ends, the ad gets its interaction and
 * dislike listeners and its view is placed in the container. destroyAd is the common exit for
 * errors and dislikes.
 */
package com.special.integration.external.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.internal.ViewUtils;
import com.special.integration.essential.Constants;
import com.special.integration.layer.alayer.welcome.join.WelcomeApi;

public class MediationBanner extends Community {

    public Activity activity;

    public String slotId = "";

    public CallBack showCallback;
    /**
     * Guards showCallback.invoke so it runs at most once; destroyAd clears it and nothing here
     * sets it back to true.
     */
    public boolean callbackPending = true;

    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public TTNativeExpressAd.ExpressAdInteractionListener expressListener;
    public WelcomeApi.Companion.EcpmType ecpmType;

    public TTNativeExpressAd expressAd;
    public FrameLayout container;

    /**
     * Repeated calls do nothing more, because the ad is already null and callbackPending is
     * already false.
     */
    public void destroyAd() {
        Log.i("_Master", "MediationBanner_onDestroy0");
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
            Log.i("_Master", "MediationBanner_onDestroy1");
        }
        if (showCallback != null && callbackPending) {
            showCallback.invoke();
            callbackPending = false;
        }
    }

    /**
     * Counts down 2000 ms with a tick every 1000 ms and ignores the ticks. As an inner class it
     * reads the outer fields when it finishes, not when it starts.
     */
    public class Time extends CountDownTimer {
        public Time() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // If destroyAd ran during the countdown, the ad is null and only a message is logged.
            if (expressAd != null) {
                expressAd.setExpressInteractionListener(expressListener);
                expressAd.setDislikeCallback(activity, dislikeCallback);
                expressAd.uploadDislikeEvent("mediation_dislike_event");
                View adView = expressAd.getExpressAdView();
                if(adView!=null){
                    // Without a container the ad still gets its listeners, but nothing is shown.
                    if (container != null) {
                        container.removeAllViews();
                        container.addView(adView);
                        String glassMark = Constants.mark;
                        if (glassMark != null && !glassMark.equals("")) {
                            TextView markTv = new TextView(activity);
                            markTv.setText(Constants.mark);
                            markTv.setTextColor(Color.parseColor("#aebcc6"));
                            markTv.setTextSize(16f);
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.END | Gravity.BOTTOM;
                            // The label sits 16 dp from the end edge and 20 dp above the
                            // container's bottom. It is drawn over the ad view added just before
                            // it.
                            lp.setMargins(0, 0, (int) ViewUtils.dpToPx(activity, 16), (int) ViewUtils.dpToPx(activity, 20));
                            container.addView(markTv, lp);
                        }
                    }
                }
                Log.d("_Master", "banner showBannerAd");
            } else {
                Log.d("_Master", "请先加载广告或等待广告加载完毕后再展示广告");
            }
        }
    }
}
