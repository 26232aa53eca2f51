// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): the live
// plugin's init callback that the app's LivePluginHelperInitCallback implements. Nothing here
// calls it; the stand-in has no live plugin.
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFinish();

    void onLiveInitFailed(String error);
}
