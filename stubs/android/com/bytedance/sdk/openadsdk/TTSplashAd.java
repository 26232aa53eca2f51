// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): a
// placeholder splash ad. Once its view is attached to a window it shows and then runs out its
// time (onAdTimeOver), each step posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;
    private final MediationBaseManager mediationManager;
    private AdInteractionListener listener;

    TTSplashAd(Context context, AdSlot slot) {
        view = TTAdSdk.placeholder(context);
        mediationManager = new MediationBaseManager(slot.getCodeId());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                TTAdSdk.inTurn(
                        () -> {
                            if (listener != null) listener.onAdShow(view, 1);
                        },
                        () -> {
                            if (listener != null) listener.onAdTimeOver();
                        });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
