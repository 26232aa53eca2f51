/*
 * Carries an ecpm, its EcpmType and a message as SubmitData event data.
 */
package com.special.integration.external.ad

import com.special.integration.layer.alayer.welcome.join.WelcomeApi

class SubmitInfo(val ecpm: String,val ecpmType: WelcomeApi.Companion.EcpmType,val message:String){

}
