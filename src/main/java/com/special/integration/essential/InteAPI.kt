package com.special.integration.essential

/**
 * The app's server and the keys fetched from it at start.
 */
class InteAPI {
    companion object {
        /**
         * A setting: the server's base address. It points at this machine, where the server
         * stand-in (stubs/server) answers.
         */
        @JvmField
        var BASE_URL = "http://127.0.0.1:8866"

        /**
         * A setting: the IP portrait service's address, which gives the device's address and city.
         * It points at this machine, where the server stand-in answers it.
         */
        @JvmField
        var IP_URL = "http://127.0.0.1:8866/ip/portrait"

        const val BKLIST = "/api/bklist"
        const val CONFIG = "/api/config"
        const val KEYS = "/api/keys"
        const val SUBMIT = "/api/submit"
        const val UPLOAD = "/api/upload"

        /**
         * These stay empty strings until the setters below run with the fetched keys.
         */
        @JvmField
        var KEY = ""
        @JvmField
        var GAODE = ""
        @JvmField
        var ALI = ""
        @JvmField
        var DOUBAO = ""
        @JvmField
        var KEY1 = ""
        @JvmField
        var KEY2 = ""
        @JvmField
        var KEY3 = ""
        @JvmField
        var KEY4 = ""
        @JvmField
        var KEY5 = ""

        fun setKEY(value: String) { KEY = value }
        fun setGAODE(value: String) { GAODE = value }
        fun setALI(value: String) { ALI = value }
        fun setDOUBAO(value: String) { DOUBAO = value }
        fun setKEY1(value: String) { KEY1 = value }
        fun setKEY2(value: String) { KEY2 = value }
        fun setKEY3(value: String) { KEY3 = value }
        fun setKEY4(value: String) { KEY4 = value }
        fun setKEY5(value: String) { KEY5 = value }
    }
}
