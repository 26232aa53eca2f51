// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): the plugin
// state listener that the app's LivePluginHelperStateListener implements. The stand-in's
// LivePlugin only keeps it; a test calls it as the plugin would.
package com.bytedance.android.dy.sdk.pangle;

public interface PluginStateListener {
    void onPluginStateChanged(int state, String msg);
}
