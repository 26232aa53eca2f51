/*
 * Receives the banner load result. On success it keeps the first returned ad, starts the banner's
 * two-second Time countdown that wires up and shows that ad, and calls onShow. On failure or an
 * empty list it ends through destroyAd, so the pending callback still fires.
 */
package com.special.integration.external.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.special.synthesize.essential.EventAny;

import java.util.List;

class BannerLoadListener implements TTAdNative.NativeExpressAdListener {

    public final MediationBanner banner;

    public BannerLoadListener(MediationBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0) {
            Log.d("_Master", "banner load success, but list is null");
            banner.destroyAd();
            return;
        }
        Log.d("_Master", "banner load success");
        // A later load replaces any earlier ad and destroys the old one first, so only one ad
        // object is held at a time.
        if (banner.expressAd != null) {
            banner.expressAd.destroy();
            banner.expressAd = null;
            Log.i("_Master", "onNativeExpressAdLoad");
        }
        banner.expressAd = ads.get(0);
        // Show the loaded ad once the timer finishes
        banner.new Time().start();
        if (banner.showCallback != null) {
            banner.showCallback.onShow();
        }
    }

    @Override
    public void onError(int code, String msg) {
        Log.d("_Master", "banner load fail: errCode: " + code + ", errMsg: " + msg);
        // Before cleanup, a failure posts a SubmitData event carrying "0", the ecpmType and the
        // error message.
        EventAny.post(banner.slotId, "SubmitData", new SubmitInfo("0", banner.ecpmType, msg));
        banner.destroyAd();
    }
}
