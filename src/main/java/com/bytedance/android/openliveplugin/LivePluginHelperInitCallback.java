/*
 * Init callback that acts only if the loading dialog was still open. On failure it shows a long
 * toast on the host activity, if one is still held. On success it goes on to the commerce order
 * list.
 */
package com.bytedance.android.openliveplugin;

import android.widget.Toast;

import com.bytedance.android.live.base.api.ILiveInitCallback;
import com.bytedance.gromore.R;

class LivePluginHelperInitCallback implements ILiveInitCallback {
    @Override
    public void onLiveInitFailed(String error) {
        if (LiveLoadingDialog.dismiss()) {
            if (LivePluginHelper.hostActivity.get() == null) {
                return;
            }
            Toast.makeText(LivePluginHelper.hostActivity.get(), R.string.dhgsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLiveInitFinish() {
        if (LiveLoadingDialog.dismiss()) {
            LivePluginHelper.trulyEnterCommerceOrderList();
        }
    }
}
