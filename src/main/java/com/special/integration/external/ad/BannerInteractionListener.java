/*
 * Reacts to events from a banner's express ad. Only the show event does real work: it reports the
 * impression, with eCPM details, through subShowAD for the banner's activity and ecpmType. The
 * other events only log.
 */
package com.special.integration.external.ad;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.special.integration.essential.Constants;

class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final MediationBanner banner;

    public BannerInteractionListener(MediationBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.d("_Master", "banner clicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.d("_Master", "banner showed");

        // Reads banner.expressAd at show time, so that field must still be set. The mediation
        // manager may be null, and then an empty eCPM string is reported.
        MediationBaseManager mediationManager = banner.expressAd.getMediationManager();
        String ecpmInfo = "";
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            ecpmInfo = Community.Companion.describeEcpm(banner.slotId, showEcpm, banner.ecpmType);
        }
        // The impression is reported even when no eCPM data was available.
        ADUtils.Companion.subShowAD(banner.activity, banner.ecpmType, Constants.AD_BN, ecpmInfo);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.d("_Master", "banner onRenderFail");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.d("_Master", "banner onRenderSuccess");
    }
}
