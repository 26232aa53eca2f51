// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): hands out
// the loader of placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
