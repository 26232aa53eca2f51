/*
 * Logs a mediation ad's ecpm details, keeps the last non-empty ecpm in shared companion state, and
 * broadcasts it as a SubmitData event whose target is the caller's title. CallBack is the listener
 * shape that ad callers receive.
 */
package com.special.integration.external.ad

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.essential.EventAny

abstract class Community {
    companion object {
        /**
         * Shared by all callers and overwritten only by a non-empty ecpm, so it otherwise keeps
         * the previous value.
         */
        var ecpm: String = "0.0"
        fun describeEcpm(title:String,item: MediationAdEcpmInfo, ecpmType: WelcomeApi.Companion.EcpmType): String {
            LogUtils.d("_Master",title + """
            _EcpmInfo: 
            SdkName: ${item.sdkName},
            CustomSdkName: ${item.customSdkName},
            SlotId: ${item.slotId},
            Ecpm: ${item.ecpm},
            ReqBiddingType: ${item.reqBiddingType},
            ErrorMsg: ${item.errorMsg},
            RequestId: ${item.requestId},
            RitType: ${item.ritType},
            AbTestId: ${item.abTestId},
            ScenarioId: ${item.scenarioId},
            SegmentId: ${item.segmentId},
            Channel: ${item.channel},
            SubChannel: ${item.subChannel},
            customData: ${item.customData}
            """.trimIndent())
            try {
                if (item.ecpm != null){
                    if (item.ecpm.isNotEmpty()){
                        ecpm = item.ecpm
                        // The title doubles as the event target, so ExcessiveActivity handles this
                        // only when the title is "/Irp/Alayer/Excessive".
                        EventAny.post(title,"SubmitData",SubmitInfo(item.ecpm, ecpmType,""))
                    }
                }
            }catch (e:Exception){}
            // The result is the slotId, a fixed label, a slash, then the stored ecpm. With an
            // empty new ecpm, the earlier stored value is what appears.
            return "${item.slotId}(代码位)/${ecpm}"
        }
    }
    interface CallBack{
        fun invoke()
        fun onShow()
    }
}
