/*
 * Model for the excessive screen, adding nothing to MVPModel beyond declaring
 * ExcessiveContract.Model.
 */
package com.special.integration.layer.alayer.excessive.assist

import android.content.Context

import com.special.synthesize.layer.clayer.assist.MVPModel

class ExcessiveModel(context: Context) : MVPModel(context),ExcessiveContract.Model {
}
