package com.ellerix.kidsguard.main.fragment.bind

/**
 * A binding page that wants to know when it is back on top of the back stack.
 */
interface BackStackCallback {
    fun onFragmentResume()
}
