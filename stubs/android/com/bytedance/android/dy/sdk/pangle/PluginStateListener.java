// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): the plugin
// state listener that the app's LivePluginHelperStateListener implements. Nothing here calls it;
// the stand-in has no plugins.
package com.bytedance.android.dy.sdk.pangle;

public interface PluginStateListener {
    void onPluginStateChanged(int state, String msg);
}
