package com.ellerix.kidsguard.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.main.bean.WebCategoryBean
import com.ellerix.kidsguard.main.bean.WebUrlBean
import kotlinx.coroutines.launch
// The requests are extensions with the members' own names, which a member call would never reach.
import com.ellerix.kidsguard.main.viewmodel.addWebUrl as addWebUrlRequest
import com.ellerix.kidsguard.main.viewmodel.getWebCategory as getWebCategoryRequest
import com.ellerix.kidsguard.main.viewmodel.getWebUrlList as getWebUrlListRequest
import com.ellerix.kidsguard.main.viewmodel.setWebCategory as setWebCategoryRequest

/**
 * The web filter of a device, shared by its two tabs: blocked categories, the allowed (white) and
 * the blocked (black) URL lists.
 */
class WebFilterViewModel : BaseViewModel() {
    /** The "type" the server files a URL under. */
    val whiteUrlKey = "white"
    val blackUrlKey = "black"

    val whiteUrlListLiveData = MutableLiveData<List<WebUrlBean>>()
    val blackUrlListLiveData = MutableLiveData<List<WebUrlBean>>()
    val editWhiteUrlResultLiveData = MutableLiveData<Boolean>()
    val editBlackUrlResultLiveData = MutableLiveData<Boolean>()
    val webCategoryLiveData = MutableLiveData<List<WebCategoryBean>>()
    val webCategoryStatusResultLiveData = MutableLiveData<Boolean>()

    fun getWebCategory(deviceId: String) {
        viewModelScope.launch { getWebCategoryRequest(deviceId) }
    }

    fun getWebUrlList(deviceId: String, type: String, page: Int, pageSize: Int) {
        showLoading()
        viewModelScope.launch { getWebUrlListRequest(deviceId, type, page, pageSize) }
    }

    fun setWebCategory(deviceId: String, categoryId: Int, status: Int) {
        showLoading()
        viewModelScope.launch { setWebCategoryRequest(deviceId, categoryId, status) }
    }

    /** Takes the URL before its type, as the tabs pass them; the request wants the type first. */
    fun addWebUrl(deviceId: String, url: String, type: String) {
        showLoading()
        viewModelScope.launch { addWebUrlRequest(deviceId, type, url) }
    }

    fun deleteUrl(deviceId: String, type: String, urlId: Int) {
        showLoading()
        viewModelScope.launch { deleteWebUrl(deviceId, type, urlId) }
    }
}
