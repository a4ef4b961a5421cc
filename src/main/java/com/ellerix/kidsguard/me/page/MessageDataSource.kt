/*
 * Pages system notifications from the API for the paging library, keyed by 1-based page numbers.
 * load fetches one page of the requested size and turns an error reported through response.error
 * into LoadResult.Error. Otherwise it returns the page, with neighbour keys worked out from the
 * total count. getRefreshKey lets a refresh restart at the page nearest the last viewed position.
 */
package com.ellerix.kidsguard.me.page

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.me.data.NotificationBean
import com.ellerix.kidsguard.net.Api

class MessageDataSource: PagingSource<Int, NotificationBean.Notification>() {

    /**
     * prevKey + 1 and nextKey - 1 both give the anchor page's own number, whichever neighbour
     * exists.
     */
    override fun getRefreshKey(state: PagingState<Int, NotificationBean.Notification>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationBean.Notification> {
        // The first load has no key, so it starts at page 1.
        val index = params.key ?: 1
        val response = Api.with(MeApi::class.java).getSystemMessage(index, params.loadSize)

        var failure: Exception? = null
        // The callback only records the failure, and the next line returns it before any page is
        // built.
        response.error { code, msg -> failure = Exception("$code $msg") }
        failure?.let { return LoadResult.Error(it) }

        val list = response.data?.list ?: listOf()
        val count = response.data?.count ?: 0

        Log.i("TAG", "load:${index}, ${params.loadSize} ${list} ${count}")

        return try {
            val prevKey = if (index == 1) {
                null
            } else {
                index - 1
            }
            // This is integer division, so with count 60 and loadSize 25, 60 / 25 = 2: page 2 gets
            // next key 3, and page 3 gets none.
            val nextKey = if (index > (count / params.loadSize)) {
                null
            } else {
                index + 1
            }
            LoadResult.Page(
                data = list,
                prevKey = prevKey,
                nextKey = nextKey,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
