/*
 * Pairs one page of remote captures with whether it is the first page.
 */
package com.ellerix.kidsguard.home.viewmodel

import com.ellerix.kidsguard.home.adapter.RemoteCapture

data class RemoteCaptureListWrapper(var isFirstPage: Boolean, var datas: ArrayList<RemoteCapture>)
