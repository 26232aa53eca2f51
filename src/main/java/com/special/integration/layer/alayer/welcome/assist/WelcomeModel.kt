/*
 * Welcome model with no members of its own; it only passes its Context to MVPModel.
 */
package com.special.integration.layer.alayer.welcome.assist

import android.content.Context

import com.special.synthesize.layer.clayer.assist.MVPModel

class WelcomeModel(context: Context) : MVPModel(context = context), WelcomeContract.Model
