// Stand-in for the GroMore/Pangle ad SDK (an ad service, not served by any registry): the config
// handed to TTAdSdk.init. The placeholder ads need none of it, so the builder keeps no values.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        /**
         * Values are dropped here, unlike the real builder.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder setMediationConfig(MediationConfig config) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
