package com.special.integration.essential

object InteRouterPath {
    /** The app's main fragment, which MainActivity loads on start. */
    const val FRAGMENT_MAIN = "/ABB/Blayer/Main"
}
