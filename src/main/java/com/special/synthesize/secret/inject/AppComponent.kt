package com.special.synthesize.secret.inject

import com.special.synthesize.common.http.assist.HttpPresenter
import com.special.synthesize.secret.turth.HttpModelTurth

/**
 * Hands the HTTP presenter the model its requests run through.
 */
class AppComponent {
    fun inject(presenter: HttpPresenter) {
        // Every call replaces the presenter's model with a new HttpModelTurth.
        presenter.httpModel = HttpModelTurth()
    }
}
