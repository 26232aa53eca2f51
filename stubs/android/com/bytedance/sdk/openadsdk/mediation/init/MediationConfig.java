// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): the
// mediation part of TTAdConfig. The local JSON config (site_config.json) is accepted and not used.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {
    private MediationConfig() {
    }

    public static class Builder {
        public Builder setCustomLocalConfig(JSONObject config) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
