// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): the
// mediation side of one placeholder ad, giving the eCPM info of the slot it was loaded for.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(String slotId) {
        showEcpm = new MediationAdEcpmInfo(slotId, "100");
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    /** Nothing is held, so nothing to release. */
    public void destroy() {
    }
}
