// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): the dislike
// callback of an express ad. The placeholder banner closes through onSelected after it shows.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
