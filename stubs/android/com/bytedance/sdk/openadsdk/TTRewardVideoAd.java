// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): a
// placeholder reward video ad. Shown, it lays the placeholder over the activity's window, then
// reports show, video complete, reward verify and close (removing the placeholder), each posted
// in turn. The reward is not earned unless a test sets it with setRewardForTest.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    private static boolean rewardForTest;

    /** For tests only: whether the next reward ads report the reward as earned (default false). */
    public static void setRewardForTest(boolean earned) {
        rewardForTest = earned;
    }

    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        mediationManager = new MediationBaseManager(slot.getCodeId());
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void showRewardVideoAd(Activity activity) {
        View cover = TTAdSdk.cover(activity);
        boolean earned = rewardForTest;
        TTAdSdk.inTurn(
                () -> {
                    if (listener != null) listener.onAdShow();
                },
                () -> {
                    if (listener != null) listener.onVideoComplete();
                },
                () -> {
                    if (listener != null) listener.onRewardVerify(earned, earned ? 1 : 0, "奖励");
                },
                () -> {
                    TTAdSdk.uncover(cover);
                    if (listener != null) listener.onAdClose();
                });
    }
}
