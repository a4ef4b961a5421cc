/*
 * Shows one of two message lists in a single RecyclerView, picked by an integer argument: paged
 * notifications or hot tips. Hot tips arrive through LiveData observers registered in
 * initViewModel. Notifications are collected from a paging flow into NotificationAdapter. Clicking
 * a notification, or leaving the list at rest, marks notifications read through the view model's
 * setRed. The unread hot-tip count is kept here and drives a dot on MessagesActivity. initView
 * reaches mViewModel through loadTypedData, so initViewModel must run first.
 */
package com.ellerix.kidsguard.me.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.acivity.MessagesActivity
import com.ellerix.kidsguard.me.adapter.HotTipsAdapter
import com.ellerix.kidsguard.me.adapter.MessagesPagerAdapter
import com.ellerix.kidsguard.me.adapter.NotificationAdapter
import com.ellerix.kidsguard.me.data.NotificationBean
import com.ellerix.kidsguard.me.databinding.FragmentMessagesBinding
import com.ellerix.kidsguard.me.viewmodel.MessagesViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

class MessageFragment : BaseMVVMFragment() {

    private lateinit var mViewModel: MessagesViewModel

    lateinit var mBinding: FragmentMessagesBinding


    /**
     * Holds 0 until initView reads the argument, and is then compared against
     * MessagesPagerAdapter.NOTIFICATION.
     */
    private var type: Int = 0

    /**
     * Holds the current notification collection so a refresh can cancel the old collectors before
     * starting new ones; otherwise each refresh would add another pair.
     */
    private var loadJob: Job? = null

    internal val notificationAdapter: NotificationAdapter = NotificationAdapter()

    /**
     * Lazy because requireActivity() throws before the fragment is attached; the callback lowers
     * the unread count when an unread tip is clicked.
     */
    private val hotTipsAdapter by lazy {
        HotTipsAdapter(requireActivity()).apply {
            setOnItemCallback(object :HotTipsAdapter.Callback{
                override fun unReadItemClick() {
                    // For example, a count of 1 drops to 0 and the dot is hidden, since
                    // notifiPageRedDot shows it only for counts above zero.
                    totalHottipsUnread -= 1
                    notifiPageRedDot()
                }

            })
        }

    }

    /**
     * Set from the view model's total and lowered locally on each unread click.
     */
    var totalHottipsUnread = 0


    companion object {
        private const val TYPE_MSG = "TYPE_MSG"

        @JvmStatic
        fun newInstance(newsType: Int) = MessageFragment().apply {
            Bundle().also {
                it.putInt(TYPE_MSG, newsType)
                arguments = it
            }
        }
    }

    override fun setRootLayout(): View {
        mBinding = FragmentMessagesBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mViewModel = ViewModelProvider(this).get(MessagesViewModel::class.java)
        // Every hot-tips response, success or error, stops the refresh spinner.
        mViewModel.hotTipsLiveData.observe(this) {
            mBinding.slRefresh.isRefreshing = false
            hotTipsAdapter.setListData(it)
        }
        // Replaces any local count with the total from the view model.
        mViewModel.hotTipsUnReadCountLiveData.observe(this) {
            totalHottipsUnread = it
            notifiPageRedDot()
        }
        mViewModel.hotTipsErrorLiveData.observe(this) {
            mBinding.slRefresh.isRefreshing = false
            toast(it)
        }
        mViewModel.redLiveData.observe(this) {
            notificationAdapter.setItemRead(it)
        }
        return mViewModel
    }

    override fun initView() {
        arguments?.let {
            type = it.getInt(TYPE_MSG)
        }
        // Pull-to-refresh reloads whichever list this fragment shows.
        mBinding.slRefresh.setOnRefreshListener {
            loadTypedData()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        if (type == MessagesPagerAdapter.NOTIFICATION) {
            mBinding.recyclerView.adapter = notificationAdapter
        } else {
            mBinding.recyclerView.adapter = hotTipsAdapter
        }
        loadTypedData()

        notificationAdapter.clickFunction = { item, position ->
            dealMessageClick(item, position)
        }
        // Attached for both list types, but readItem always queries notificationAdapter.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    readItem(recyclerView)
                }
            }

            // RecyclerView also calls onScrolled after a layout pass, so rows already visible
            // after a load get marked read once the list is idle.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                readItem(recyclerView)
            }
        })
    }

    private fun readItem(recyclerView: RecyclerView) {
        // Ignores scrolling in progress, so only rows the list settles on count as read.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val ids = notificationAdapter.getUnreadIds(firstVisibleItemPosition, lastVisibleItemPosition)
        // An empty id string means no unread rows are in view, so no request is sent.
        if (TextUtils.isEmpty(ids)) return
        mViewModel.setRed(ids)
    }

    private fun dealMessageClick(item: NotificationBean.Notification, position: Int) {
        // Marks the item read through the view model and locally by position, so the row updates
        // at once.
        mViewModel.setRed(item.id.toString())
        notificationAdapter.setRed(position)
        // app_page_id selects the page the notification opens
        when (item.app_page_id) {
            1 -> {
                val devices = DeviceManager.getInstance().deviceList
                if (!devices.isNullOrEmpty()) {
                    // With more than two devices a dialog is shown whose buttons only dismiss it;
                    // with two or fewer, or none, the bind screen opens.
                    if (devices.size > 2) {
                        // Declared null first so the listener built in the same expression can
                        // dismiss it.
                        var commonDialog: CommonDialog? = null
                        commonDialog = CommonDialog(requireContext()).setOnclickListener(object : CommonDialog.OnClickListener {
                            override fun cancel() {
                                commonDialog?.dismiss()
                            }

                            override fun ok() {
                                commonDialog?.dismiss()
                            }
                        })
                            .setTvCancel(R.string.cancel).setTvOk(R.string.ok)
                            .setTvTitle(R.string.bind_max_dialog_title)
                        commonDialog!!.show()
                    } else {
                        ARouter.getInstance().build("/main/device/bind").navigation()
                    }
                } else {
                    ARouter.getInstance().build("/main/device/bind").navigation()
                }
            }
            3 -> ARouter.getInstance().build("/pay/buy").navigation()
            4 -> ARouter.getInstance().build("/main/report").navigation()
            12 -> {
                // The casts require geofence_id and device_id to be JSON integers and date and
                // geofence_name to be strings; another type throws ClassCastException, and a
                // missing key throws JSONException.
                val json = JSONObject(item.parameter)
                ARouter.getInstance().build("/map/geofenceReport")
                    .withInt("GEOFENCE_ID", json["geofence_id"] as Int)
                    .withInt("GEOFENCE_DEVICE_ID", json["device_id"] as Int)
                    .withString("GEOFENCE_TIME", json["date"] as String)
                    .withString("GEOFENCE_NAME", json["geofence_name"] as String)
                    .navigation()
            }
        }
    }

    private fun loadTypedData() {
        // Shows the spinner at once, before any data arrives.
        if (!mBinding.slRefresh.isRefreshing) mBinding.slRefresh.isRefreshing = true
        if (type == MessagesPagerAdapter.NOTIFICATION) {
            loadNotification()
        } else {
            loadHotTips()
        }
    }

    private fun loadNotification() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // The inner launch lets load-state collection run alongside the data collection;
            // cancelling loadJob stops both.
            launch {
                notificationAdapter.loadStateFlow.collect {
                    // The spinner follows only the refresh state, not append loads.
                    mBinding.slRefresh.isRefreshing = it.refresh is LoadState.Loading
                }
            }
            // collectLatest drops an unfinished submit when a newer PagingData arrives.
            mViewModel.loadSystemMessage().collectLatest {
                notificationAdapter.submitData(it)
            }
        }
    }

    private fun loadHotTips() {
        mViewModel.getHotTips()
    }

    /**
     * Shows the activity's hot-tips dot only while the unread count is positive.
     */
    internal fun notifiPageRedDot() {
        (activity as MessagesActivity)?.setHotTipsDotVissible(totalHottipsUnread>0)
    }
}
