package com.ellerix.kidsguard.me.view

/**
 * The avatar dialog's choices.
 */
interface OnClickListener {
    fun onCamera()
    fun onAblum()
}
