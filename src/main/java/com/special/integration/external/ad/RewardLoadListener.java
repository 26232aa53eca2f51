package com.special.integration.external.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.special.synthesize.essential.EventAny;

class RewardLoadListener implements TTAdNative.RewardVideoAdListener {

    public final MediationReward reward;

    public RewardLoadListener(MediationReward reward) {
        this.reward = reward;
    }

    @Override
    public void onError(int i, String s) {
        Log.d("_Master", "Reward onError code = " + i + " msg = " + s);
        EventAny.post(reward.slotId, "SubmitData", new SubmitInfo("0", reward.ecpmType, s));
        reward.finish();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        Log.d("_Master", "Reward onRewardVideoAdLoad");
        reward.rewardAd = ttRewardVideoAd;
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.setRewardAdInteractionListener(reward.expressListener);
            ttRewardVideoAd.showRewardVideoAd(reward.activity);
        }
        if (reward.callback != null)
            reward.callback.onShow();
    }

    @Override
    public void onRewardVideoCached() {
        Log.d("_Master", "Reward onRewardVideoCached");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        reward.rewardAd = ttRewardVideoAd;
    }
}
