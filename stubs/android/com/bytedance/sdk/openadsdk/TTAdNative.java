// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): the ad
// loader. Each load answers on the main thread: an empty code id fails through the listener's
// onError, any other gets one placeholder ad for that slot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    private static final int ERROR_EMPTY_CODE_ID = 40004;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener::onError,
                () -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot))));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener::onError, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        load(slot, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(context, slot)));
    }

    /**
     * Nothing is fetched: any non-empty code id gets a placeholder ad, where the real loader
     * requests one over the network and may fail.
     */
    private static void load(AdSlot slot, ErrorListener onError, Runnable onLoad) {
        TTAdSdk.post(() -> {
            if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
                onError.onError(ERROR_EMPTY_CODE_ID, "empty code id");
            } else {
                onLoad.run();
            }
        });
    }
}
