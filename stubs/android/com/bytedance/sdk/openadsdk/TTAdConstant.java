// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): the one
// constant the app passes to AdSlot.Builder.setOrientation.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
