package com.special.synthesize.layer.clayer.assist

import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.blayer.assist.BaseViewModel

interface MVPContract {
    interface Model

    interface View {
        fun finishMVPActivity()
    }

    interface Presenter<M : Model, V, I : BaseInfo> {
        /**
         * M only ties a presenter to a model type. attach gets the view and the screen's
         * ViewModel.
         */
        fun attach(view: V, viewModel: BaseViewModel<I>)
    }
}
