package com.tornetor.wuyezhu.layer.home.assist

import android.content.Context
import com.special.synthesize.layer.clayer.assist.MVPModel

/**
 * Model of the quick settings screen; the chosen values live in SimpleClickerDefaults, which the
 * presenter writes on confirm.
 */
class ConciseSettingsModel(context: Context) : MVPModel(context), ConciseSettingsContract.Model
