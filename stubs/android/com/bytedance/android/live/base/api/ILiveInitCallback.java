// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): the live
// plugin's init callback that the app's LivePluginHelperInitCallback implements. The stand-in's
// LivePlugin only keeps it; a test calls it as the plugin would.
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFinish();

    void onLiveInitFailed(String error);
}
