/*
 * Receives the outcome of a data submission for an ExcessivePresenter and logs success or server
 * error under the "_Master" tag. On success it can also record an OnceSubmit flag in the "Data"
 * preferences, using the presenter's context to write it.
 */
package com.special.integration.layer.alayer.excessive.assist

import android.util.Log

import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.blayer.assist.BaseInfo

class ExcessiveSubmitCallback(private val presenter: ExcessivePresenter<ExcessiveContract.Model, Any, BaseInfo>) : HttpCommonView<Any>() {

    /**
     * Fixed when the callback is built; it decides whether onSuccess writes OnceSubmit = "1", and
     * both log lines print it.
     */
    private val first = false

    override fun onSuccess(code: Int, info: Any?, message: String, data: String) {
        Log.i("_Master", "submitData=onSuccess,first=$first,message=$message,data=$data")
        if (first) {
            ReadAndWrite.saveSharedPreference(
                presenter.context,
                "Data",
                "OnceSubmit",
                "1"
            )
        }
    }

    override fun onServerError(
        code: Int,
        what: Int,
        message: String,
        data: String
    ) {
        Log.i("_Master", "submitData=onFailure,first=$first,message=$message,data=$data")
    }
}
