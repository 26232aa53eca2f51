/*
 * Handles the load result of a full-screen video ad requested by MediationInterstitialFull.loadAd.
 * A loaded ad is stored, given the interaction listener created in loadAd, and shown right away in
 * the stored activity without waiting for caching. A load error posts a SubmitData event and fires
 * the pending callback so the caller is not left waiting.
 */
package com.special.integration.external.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.special.synthesize.essential.EventAny;

class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {

    public final MediationInterstitialFull full;

    public FullScreenLoadListener(MediationInterstitialFull full) {
        this.full = full;
    }

    @Override
    public void onError(int i, String s) {
        Log.d("_Master", "InterstitialFull onError code = " + i + " msg = " + s);
        EventAny.post(full.targetPath, "SubmitData", new SubmitInfo("0", full.ecpmType, s));
        // fullScreenAd may still be null if no ad was ever loaded, hence the null check.
        if (full.fullScreenAd != null && full.fullScreenAd.getMediationManager() != null)
            full.fullScreenAd.getMediationManager().destroy();
        if (full.callback != null && full.callbackPending) {
            full.callback.invoke();
            full.callbackPending = false;
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        Log.d("_Master", "InterstitialFull onFullScreenVideoCached");
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        Log.d("_Master", "InterstitialFull onFullScreenVideoLoaded");
        full.fullScreenAd = ttFullScreenVideoAd;
        if (ttFullScreenVideoAd == null) {
            Log.d("_Master", "请先加载广告或等待广告加载完毕后再调用show方法");
        } else {
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(full.fullScreenListener);
            full.fullScreenAd.showFullScreenVideoAd(full.activity);
        }
        // onShow runs even when the loaded ad is null, so the caller learns the load finished
        // either way.
        if (full.callback != null)
            full.callback.onShow();
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        Log.d("_Master", "InterstitialFull onFullScreenVideoCached");
        // The cached callback only refreshes the stored ad, because showing already happened on
        // load.
        full.fullScreenAd = ttFullScreenVideoAd;
    }
}
