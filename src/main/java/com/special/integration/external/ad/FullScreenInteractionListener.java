/*
 * Drives a full-screen video ad once it is on screen. On show it reports the impression with eCPM
 * data, the same way the banner listener does. When Constants.mark is non-empty, it also lays a
 * text label over the top activity's window. On close it destroys the mediation manager and fires
 * the interstitial's callback. FullScreenLoadListener.onError takes the same close step, and the
 * two share callbackPending, so invoke runs at most once per MediationInterstitialFull.
 */
package com.special.integration.external.ad;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.android.material.internal.ViewUtils;
import com.special.integration.essential.Constants;

class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final MediationInterstitialFull full;

    public FullScreenInteractionListener(MediationInterstitialFull full) {
        this.full = full;
    }

    @Override
    public void onAdShow() {
        Log.d("_Master", "InterstitialFull onAdShow");

        // full.fullScreenAd is assigned by FullScreenLoadListener in the same load callback that
        // attaches this listener to the ad.
        MediationBaseManager mediationManager = full.fullScreenAd.getMediationManager();
        String ecpmInfo = "";
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            ecpmInfo = Community.Companion.describeEcpm(full.targetPath, showEcpm, full.ecpmType);
        }
        ADUtils.Companion.subShowAD(full.activity, full.ecpmType, Constants.AD_CP, ecpmInfo);

        // The label goes into the decor view of the activity from ActivityUtils.getTopActivity(), while
        // the TextView is built with full.activity. The cast requires that decor view to be a
        // ViewGroup.
        ViewGroup vg = (ViewGroup) ActivityUtils.getTopActivity().getWindow().getDecorView();
        String glassMark = Constants.mark;
        if (glassMark != null && !glassMark.equals("")) {
            TextView markTv = new TextView(full.activity);
            markTv.setText(Constants.mark);
            markTv.setTextColor(Color.parseColor("#aebcc6"));
            markTv.setTextSize(16f);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.END | Gravity.BOTTOM;
            // The margins place the label 16 dp from the end edge and 50 dp above the bottom. At a
            // density of 2 that is 32 px and 100 px.
            lp.setMargins(0, 0, (int) ViewUtils.dpToPx(full.activity, 16), (int) ViewUtils.dpToPx(full.activity, 50));
            vg.addView(markTv, lp);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        Log.d("_Master", "InterstitialFull onAdVideoBarClick");
    }

    @Override
    public void onAdClose() {
        Log.d("_Master", "InterstitialFull onAdClose");
        if (full.fullScreenAd != null && full.fullScreenAd.getMediationManager() != null)
            full.fullScreenAd.getMediationManager().destroy();
        // callbackPending is cleared after the invoke, so a later close or load error does not run
        // the callback again.
        if (full.callback != null && full.callbackPending) {
            full.callback.invoke();
            full.callbackPending = false;
        }
    }

    @Override
    public void onVideoComplete() {
        Log.d("_Master", "InterstitialFull onVideoComplete");
    }

    @Override
    public void onSkippedVideo() {
        Log.d("_Master", "InterstitialFull onSkippedVideo");
    }
}
