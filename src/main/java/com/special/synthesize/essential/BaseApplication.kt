package com.special.synthesize.essential

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.special.synthesize.common.http.assist.HttpPresenter
import com.special.synthesize.common.http.assist.model.join.Configuration
import com.special.synthesize.secret.inject.AppComponent

/**
 * Sets up routing and the HTTP stack before any screen starts.
 */
open class BaseApplication : Application() {

    private val appComponent = AppComponent()

    override fun onCreate() {
        super.onCreate()
        // Routing first, then the HTTP presenter with default settings. Both run before any
        // activity is created.
        ARouter.init(this)
        HttpPresenter.obtain().init(this, Configuration())
    }

    fun getAppComponent(): AppComponent {
        return appComponent
    }
}
