// Stand-in for the MSA OAID SDK (the device-id service of Chinese phone makers), which no package
// registry serves: it answers as a device without OAID support does, with no id.
package com.bun.miitmdid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DeviceIdentifier {

    public interface Listener {
        void onResult(boolean supported, String oaid);
    }

    /** Asks for the device's ids; the answer comes on the main thread. */
    public static void request(Context context, String certificate, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(false, null));
    }
}
