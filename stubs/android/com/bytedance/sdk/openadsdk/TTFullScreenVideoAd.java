// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): a
// placeholder full-screen video ad. Shown, it lays the placeholder over the activity's window,
// then reports show, video complete and close (removing the placeholder), each posted in turn.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        mediationManager = new MediationBaseManager(slot.getCodeId());
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void showFullScreenVideoAd(Activity activity) {
        View cover = TTAdSdk.cover(activity);
        TTAdSdk.inTurn(
                () -> {
                    if (listener != null) listener.onAdShow();
                },
                () -> {
                    if (listener != null) listener.onVideoComplete();
                },
                () -> {
                    TTAdSdk.uncover(cover);
                    if (listener != null) listener.onAdClose();
                });
    }
}
