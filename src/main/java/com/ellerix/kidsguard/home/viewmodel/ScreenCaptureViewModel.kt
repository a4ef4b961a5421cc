package com.ellerix.kidsguard.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.home.adapter.RemoteCapture
import com.ellerix.kidsguard.home.data.HomeApi
import com.ellerix.kidsguard.home.data.ScreenshotBean
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

/**
 * The current device's screen captures: pages of them with a title row before each date, a capture
 * taken now, and deleting.
 */
class ScreenCaptureViewModel : BaseViewModel() {
    companion object {
        const val PAGE_SIZE = 20
    }

    // a loaded page; null when loading failed
    private val mCaptureListLiveData = MutableLiveData<RemoteCaptureListWrapper?>()
    val captureListLiveData: LiveData<RemoteCaptureListWrapper?> get() = mCaptureListLiveData

    // the capture just taken; null when taking failed
    private val mNewCaptureLiveData = MutableLiveData<RemoteCapture?>()
    val newCaptureLiveData: LiveData<RemoteCapture?> get() = mNewCaptureLiveData

    /** The last page loaded (from 1). */
    var page = 0
        private set

    /** Whether the last page was full, so another may follow. */
    var hasMore = true
        private set

    fun loadPage(isFirstPage: Boolean) {
        viewModelScope.launch {
            val device = DeviceManager.getInstance().currentDevice ?: return@launch
            val next = if (isFirstPage) 1 else page + 1
            Api.with(HomeApi::class.java).getScreenshots(device.device_id, next, PAGE_SIZE).success {
                page = next
                hasMore = it.list.size >= PAGE_SIZE
                mCaptureListLiveData.value = RemoteCaptureListWrapper(isFirstPage, withTitles(it.list))
            }.error { _, message ->
                toast(message)
                mCaptureListLiveData.value = null
            }
        }
    }

    fun takeCapture() {
        viewModelScope.launch {
            val device = DeviceManager.getInstance().currentDevice ?: return@launch
            Api.with(HomeApi::class.java).takeScreenshot(device.device_id).success {
                mNewCaptureLiveData.value = toCapture(it)
            }.error { _, message ->
                toast(message)
                mNewCaptureLiveData.value = null
            }
        }
    }

    /** Deletes the captures (ids comma-joined), then loads the first page again. */
    fun delete(ids: String, onDeleted: () -> Unit) {
        viewModelScope.launch {
            val device = DeviceManager.getInstance().currentDevice ?: return@launch
            showLoading()
            Api.with(HomeApi::class.java).deleteScreenshots(device.device_id, ids).success {
                onDeleted()
                loadPage(true)
            }.error { _, message ->
                toast(message)
            }
            hideLoading()
        }
    }

    private fun toCapture(bean: ScreenshotBean) = RemoteCapture.createImage(bean.time * 1000, bean.url, bean.id)

    /** The page's captures (newest first), each date's led by its title row. */
    private fun withTitles(list: List<ScreenshotBean>): ArrayList<RemoteCapture> {
        val rows = arrayListOf<RemoteCapture>()
        list.map { toCapture(it) }.forEach {
            if (rows.lastOrNull()?.date != it.date) rows.add(RemoteCapture.createTitle(it.timeMillis))
            rows.add(it)
        }
        return rows
    }
}
