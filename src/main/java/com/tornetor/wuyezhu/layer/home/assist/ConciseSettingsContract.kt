package com.tornetor.wuyezhu.layer.home.assist

import com.tornetor.wuyezhu.databinding.ActivityConciseSettingsBinding
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

interface ConciseSettingsContract {
    interface Model : MVPContract.Model

    interface View : MVPContract.View {
        fun setGestureLabel(label: String)
        fun setFreqLabel(label: String)
        fun setLoopLabel(label: String)

        /** Closes the screen with RESULT_OK once the choice is saved. */
        fun close()
    }

    interface Presenter<M : Model, V : View, I : BaseInfo> : MVPContract.Presenter<M, V, I> {
        /** Wires the three rows and the confirm button, and shows the current values. */
        fun bindView(binding: ActivityConciseSettingsBinding, contractView: V)
    }
}
