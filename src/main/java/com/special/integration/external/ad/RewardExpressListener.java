package com.special.integration.external.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.special.integration.essential.Constants;

/**
 * Reports the impression, keeps whether the reward was earned and ends the ad on close.
 */
class RewardExpressListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final MediationReward reward;

    public RewardExpressListener(MediationReward reward) {
        this.reward = reward;
    }

    @Override
    public void onAdShow() {
        Log.d("_Master", "Reward onAdShow");
        MediationBaseManager mediationManager = reward.rewardAd.getMediationManager();
        String ecpmInfo = "";
        if (mediationManager != null) {
            ecpmInfo = Community.Companion.describeEcpm(reward.slotId, mediationManager.getShowEcpm(), reward.ecpmType);
        }
        ADUtils.Companion.subShowAD(reward.activity, reward.ecpmType, Constants.AD_JL, ecpmInfo);
    }

    @Override
    public void onAdVideoBarClick() {
        Log.d("_Master", "Reward onAdVideoBarClick");
    }

    @Override
    public void onAdClose() {
        Log.d("_Master", "Reward onAdClose");
        reward.finish();
    }

    @Override
    public void onVideoComplete() {
        Log.d("_Master", "Reward onVideoComplete");
    }

    @Override
    public void onSkippedVideo() {
        Log.d("_Master", "Reward onSkippedVideo");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        Log.d("_Master", "Reward onRewardVerify " + rewardVerify);
        reward.reward = rewardVerify;
    }
}
