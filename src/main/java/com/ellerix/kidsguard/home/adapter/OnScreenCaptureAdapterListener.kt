package com.ellerix.kidsguard.home.adapter

/**
 * What the capture list reports: the selection (captures only) and a capture opened.
 */
interface OnScreenCaptureAdapterListener {
    fun onSelectedChange(selectSize: Int, all: Int)

    /** imageList: the captures without titles; position: the opened one's index in it. */
    fun onItemClick(imageList: ArrayList<RemoteCapture>, position: Int)
}
