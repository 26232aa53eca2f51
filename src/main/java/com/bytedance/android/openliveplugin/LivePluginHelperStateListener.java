/*
 * Plugin state listener that, for state codes 4, 7 and 10, closes the loading dialog. If the
 * dialog was open and a host activity is still held, it shows the same long toast as an init
 * failure.
 */
package com.bytedance.android.openliveplugin;

import android.widget.Toast;

import com.bytedance.android.dy.sdk.pangle.PluginStateListener;
import com.bytedance.gromore.R;

class LivePluginHelperStateListener implements PluginStateListener {
    @Override
    public void onPluginStateChanged(int state, String msg) {
        if (state == 4 ||
            state == 7 ||
            state == 10) {
            if (LiveLoadingDialog.dismiss()) {
                if (LivePluginHelper.hostActivity.get() == null) {
                    return;
                }
                Toast.makeText(LivePluginHelper.hostActivity.get(), R.string.dhgsg, Toast.LENGTH_LONG).show();
            }
        }
    }
}
