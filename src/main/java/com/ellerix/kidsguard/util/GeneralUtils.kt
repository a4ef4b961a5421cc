package com.ellerix.kidsguard.util

import android.util.Patterns

object GeneralUtils {

    /**
     * Whether the text is a web address (with or without scheme), e.g. "example.com/page".
     */
    @JvmStatic
    fun isurlInfo(url: String): Boolean = Patterns.WEB_URL.matcher(url.trim()).matches()
}
