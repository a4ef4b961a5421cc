/*
 * Backs a messages screen with remote data: system notifications come as a cached paging stream
 * from MessagesRepository, and hot tips are fetched through MeApi and marked read or unread
 * against local Db records. Results reach the UI through LiveData: the tip list, the unread count,
 * an error text, and the id of each message marked seen on the server. All network work runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.ellerix.kidsguard.me.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.me.BuildConfig
import com.ellerix.kidsguard.me.data.HotTipsItemBean
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.me.data.NotificationBean
import com.ellerix.kidsguard.me.page.MessagesRepository
import com.ellerix.kidsguard.data.data.database.Db
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class MessagesViewModel : BaseViewModel() {

    val repository: MessagesRepository by lazy { MessagesRepository() }
    private var currentSearchResult: Flow<PagingData<NotificationBean.Notification>>? = null


    private val mHotTipsLiveData = MutableLiveData<List<HotTipsItemBean>?>()
    val hotTipsLiveData: LiveData<List<HotTipsItemBean>?> = mHotTipsLiveData

    private val mHotTipsUnReadCountLiveData = MutableLiveData<Int>()
    val hotTipsUnReadCountLiveData: LiveData<Int> = mHotTipsUnReadCountLiveData


    private val mHotTipsErrorLiveData = MutableLiveData<String>()
    val hotTipsErrorLiveData: LiveData<String> = mHotTipsErrorLiveData

    fun getSystemMsg() {
        viewModelScope.launch {
            Api.with(MeApi::class.java).getSystemMessage(1, 20)
            Api.with(MeApi::class.java).getHotTips(BuildConfig.HOT_TIPS_PID)
        }
    }

    val redLiveData = MutableLiveData<String>()
    fun getHotTips() {
        viewModelScope.launch {
            val bean = Api.with(MeApi::class.java).getHotTips(BuildConfig.HOT_TIPS_PID)
            // Only code 1 counts as success; any other code posts a fixed error text and leaves
            // the list and count unchanged.
            if (bean.code == 1) {
                var count = 0
                withContext(Dispatchers.IO) {
                    // Db lookups run on the IO dispatcher; with five tips of which two have read
                    // records, count ends at 3.
                    bean.data?.items?.forEach { hotTips ->
                        // No stored read record means the tip is still unread
                        val queryHotTipsIsRead = Db.queryHotTipsIsRead(hotTips.id)
                        if (queryHotTipsIsRead == null || queryHotTipsIsRead.isEmpty()) {
                            hotTips.isSee = false
                            count++
                        } else {
                            hotTips.isSee = true
                        }
                    }
                }
                // Execution is back on the launch dispatcher once withContext returns, so the
                // LiveData values are set directly rather than posted.
                mHotTipsUnReadCountLiveData.value = count
                mHotTipsLiveData.value = bean.data?.items
            } else {
                mHotTipsErrorLiveData.value = "Network Error. Please check your connection."
            }
        }
    }

    fun loadSystemMessage(): Flow<PagingData<NotificationBean.Notification>> {
        // cachedIn shares the loaded pages within viewModelScope; each call still builds a new
        // stream from the repository.
        val newResult = repository.getSearchResultStream().cachedIn(viewModelScope)
        val lastResult = newResult
        this.currentSearchResult = lastResult
        return lastResult
    }

    fun setRed(id: String) {
        viewModelScope.launch {
            val response = Api.with(MeApi::class.java).seeSystemMessage(id)
            // redLiveData receives the id only when the server reports success.
            response.success { redLiveData.value = id }
        }
    }


}
