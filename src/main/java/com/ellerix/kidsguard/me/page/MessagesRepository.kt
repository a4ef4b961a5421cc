package com.ellerix.kidsguard.me.page

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ellerix.kidsguard.me.data.NotificationBean
import kotlinx.coroutines.flow.Flow

class MessagesRepository {

    fun getSearchResultStream(): Flow<PagingData<NotificationBean.Notification>> {

        // The factory builds a fresh MessageDataSource for each refresh, because Paging can't
        // reuse an invalidated PagingSource.
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false, initialLoadSize = NETWORK_PAGE_SIZE),
            pagingSourceFactory = { MessageDataSource() }
        ).flow
    }

    companion object {
        /**
         * With placeholders off, the list holds only loaded items. The first load asks for one
         * page too, as MessageDataSource counts pages of the size it is asked for.
         */
        private const val NETWORK_PAGE_SIZE = 25
    }
}
