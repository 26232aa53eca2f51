// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): a
// placeholder express (banner) ad. Once its view is attached to a window it renders, shows, and
// then closes through the dislike callback's onSelected, each step posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final AdSlot slot;
    private final View view;
    private final MediationBaseManager mediationManager;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean rendered;
    private boolean shown;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = TTAdSdk.placeholder(context);
        mediationManager = new MediationBaseManager(slot.getCodeId());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                TTAdSdk.inTurn(TTNativeExpressAd.this::show, TTNativeExpressAd.this::close);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void uploadDislikeEvent(String event) {
    }

    public void render() {
        TTAdSdk.post(this::renderNow);
    }

    public View getExpressAdView() {
        return view;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void destroy() {
        destroyed = true;
    }

    private void renderNow() {
        if (!destroyed && !rendered) {
            rendered = true;
            if (listener != null) {
                listener.onRenderSuccess(view, slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight());
            }
        }
    }

    private void show() {
        renderNow();
        if (!destroyed && !shown) {
            shown = true;
            if (listener != null) {
                listener.onAdShow(view, 1);
            }
        }
    }

    private void close() {
        if (!destroyed && shown && dislikeCallback != null) {
            dislikeCallback.onSelected(0, "关闭", false);
        }
    }
}
