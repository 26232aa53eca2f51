/*
 * Handles the dislike dialog of a MediationBanner's express ad: both cancelling and picking a
 * reason end in destroyAd, which frees the ad and fires the banner's pending callback.
 */
package com.special.integration.external.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final MediationBanner banner;

    public BannerDislikeCallback(MediationBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onCancel() {
        Log.d("_Master", "banner onCancel");
        banner.destroyAd();
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Only a chosen reason empties the container, which takes the ad view off screen; a cancel
        // leaves the container's views in place.
        if (banner.container != null)
            banner.container.removeAllViews();
        Log.d("_Master", "banner onSelected");
        banner.destroyAd();
    }

    @Override
    public void onShow() {
    }
}
