package com.special.integration.external.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.special.integration.layer.alayer.welcome.join.WelcomeApi;

/**
 * A reward video ad, shown as soon as it loads. reward tells whether it was earned; the callback
 * is invoked once, on error or on close.
 */
public final class MediationReward extends Community {

    public String slotId = "";
    public WelcomeApi.Companion.EcpmType ecpmType;

    public Activity activity;

    public TTRewardVideoAd.RewardAdInteractionListener expressListener;

    public TTRewardVideoAd rewardAd = null;

    public boolean reward = false;

    public CallBack callback;
    public boolean callbackPending = true;

    void finish() {
        if (rewardAd != null && rewardAd.getMediationManager() != null)
            rewardAd.getMediationManager().destroy();
        if (callback != null && callbackPending) {
            callbackPending = false;
            callback.invoke();
        }
    }
}
