/*
 * Starts one full-screen video ad request and holds the state its two listeners read: activity,
 * eCPM type, target path, loaded ad and caller callback.
 */
package com.special.integration.external.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.special.integration.essential.Constants;
import com.special.integration.layer.alayer.welcome.join.WelcomeApi;

public final class MediationInterstitialFull extends Community {

    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;
    public WelcomeApi.Companion.EcpmType ecpmType;

    public Activity activity;

    public String targetPath = "";

    public TTFullScreenVideoAd fullScreenAd = null;

    public CallBack callback;
    /**
     * Shared by both listeners and cleared after the first invoke.
     */
    public boolean callbackPending = true;

    /**
     * Every field is assigned before loadFullScreenVideoAd because the listeners read them.
     * fullScreenListener must also exist before the load result attaches it to the ad. The request
     * is reported first, then built for the Constants.AD_CP code in vertical orientation.
     */
    public void loadAd(WelcomeApi.Companion.EcpmType ecpmType, Activity activity, CallBack callback) {
        this.targetPath = "/Irp/Alayer/Main";
        this.ecpmType = ecpmType;
        this.activity = activity;
        this.callback = callback;
        ADUtilsKt.reportAdRequest(activity, ecpmType, Constants.AD_CP);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Constants.AD_CP).setOrientation(TTAdConstant.VERTICAL).build();
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(activity);
        FullScreenLoadListener loadListener = new FullScreenLoadListener(this);
        fullScreenListener = new FullScreenInteractionListener(this);
        mTTAdNative.loadFullScreenVideoAd(adSlot, loadListener);
    }
}
