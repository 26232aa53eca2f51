/*
 * Holds one LiveData of info for a screen; setInfo assigns value directly, so it must be called on
 * the main thread.
 */
package com.special.synthesize.layer.blayer.assist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class BaseViewModel<T : Any?>(application: Application) : AndroidViewModel(application) {
    val info = MutableLiveData<T>()
    override fun onCleared() {
        super.onCleared()
    }

    fun setInfo(value: T) {
        info.value = value
    }
}
