package com.special.synthesize.common.http.assist.model.join

import java.io.Serializable

/**
 * Settings handed to the HTTP model at init.
 */
class Configuration : Serializable
