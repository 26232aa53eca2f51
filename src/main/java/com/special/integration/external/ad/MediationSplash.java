package com.special.integration.external.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.special.integration.essential.Constants;
import com.special.integration.layer.alayer.welcome.join.WelcomeApi;
import com.special.synthesize.essential.EventAny;

/**
 * Loads a splash ad into the container and shows it. onShow is called when it shows; invoke once,
 * when it is skipped or over, or on error.
 */
public final class MediationSplash extends Community {

    public WelcomeApi.Companion.EcpmType ecpmType;
    public String targetPath = "";
    public Activity activity;
    public FrameLayout container;
    public TTSplashAd splashAd = null;
    public CallBack callback;
    public boolean callbackPending = true;

    public void loadAndShow(WelcomeApi.Companion.EcpmType ecpmType, String path, Activity activity, FrameLayout container, CallBack callback) {
        this.ecpmType = ecpmType;
        this.targetPath = path;
        this.activity = activity;
        this.container = container;
        this.callback = callback;
        // Reported before the slot is built, since it may replace Constants.AD_KP with "1".
        ADUtilsKt.reportAdRequest(activity, ecpmType, Constants.AD_KP);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Constants.AD_KP)
                .setImageAcceptedSize(activity.getResources().getDisplayMetrics().widthPixels,
                        activity.getResources().getDisplayMetrics().heightPixels)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("_Master", "Splash onError code = " + code + " msg = " + message);
                EventAny.post(targetPath, "SubmitData", new SubmitInfo("0", MediationSplash.this.ecpmType, message));
                finish();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                splashAd = ad;
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("_Master", "Splash onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        MediationBaseManager manager = ad.getMediationManager();
                        String ecpmInfo = manager == null ? "" : Community.Companion.describeEcpm(targetPath, manager.getShowEcpm(), MediationSplash.this.ecpmType);
                        ADUtils.Companion.subShowAD(MediationSplash.this.activity, MediationSplash.this.ecpmType, Constants.AD_KP, ecpmInfo);
                        if (MediationSplash.this.callback != null) MediationSplash.this.callback.onShow();
                    }

                    @Override
                    public void onAdSkip() {
                        finish();
                    }

                    @Override
                    public void onAdTimeOver() {
                        finish();
                    }
                });
                MediationSplash.this.container.removeAllViews();
                MediationSplash.this.container.addView(ad.getSplashView());
            }
        });
    }

    private void finish() {
        if (container != null) container.removeAllViews();
        if (callback != null && callbackPending) {
            callbackPending = false;
            callback.invoke();
        }
    }

    public void destroy() {
        if (splashAd != null && splashAd.getMediationManager() != null)
            splashAd.getMediationManager().destroy();
    }
}
