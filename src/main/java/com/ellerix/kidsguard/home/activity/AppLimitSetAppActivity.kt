/*
 * Shows the app-selection fragment on its own screen, choosing its arguments from whichever extras
 * the start helper put in the intent: a group id, a string of block ids, or a list type. The two
 * overloads that pass existing apps start it for a result and send the ids of items whose itemType
 * is 0; the list-type overload asks for no result. On an OK result from a screen it opens, it
 * routes back to the container activity, carrying a page index if one came back, and then
 * finishes.
 */
package com.ellerix.kidsguard.home.activity

import android.app.Activity
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.home.databinding.ActivityApplimitSetAppBinding
import com.ellerix.kidsguard.home.fragment.AppLimitSelectAppFragment
import com.ellerix.kidsguard.home.viewmodel.AppLimitListViewModel

class AppLimitSetAppActivity : BaseMVVMActivity() {

    companion object {
        fun start(context: Activity, groupId: Int, list: List<AppBean>) {
            context.startActivityForResult(Intent(context, AppLimitSetAppActivity::class.java).apply {
                putExtra("groupId", groupId)
                // Only ids of items with itemType 0 are sent, as an int array, under request code
                // 1003.
                putExtra("appBeanIds", getAppIds(list).toIntArray())
            },1003)
        }
        fun start(context: Activity, blockIds: String, list: List<AppBean>) {
            context.startActivityForResult(Intent(context, AppLimitSetAppActivity::class.java).apply {
                putExtra("blockIds", blockIds)
                putExtra("appBeanIds", getAppIds(list).toIntArray())
            },1003)
        }
        fun start(context: Activity, listType: Int) {
            // Started without asking for a result, so the caller's onActivityResult is not called
            // for it.
            context.startActivity(Intent(context, AppLimitSetAppActivity::class.java).apply {
                putExtra("blockType", listType)
            })
        }

        private fun getAppIds(list: List<AppBean>): List<Int> {
            val list1 = arrayListOf<Int>()
            list.forEach {
                if (it.itemType == 0) {
                    list1.add(it.id)
                }
            }
            return list1
        }
    }

    private val mBinding by lazy {
        ActivityApplimitSetAppBinding.inflate(layoutInflater)
    }

    override fun setRootLayout(): ConstraintLayout = mBinding.root

    override fun initViewModel(): ViewModel {
        mViewModel = ViewModelProvider(this).get(AppLimitListViewModel::class.java)
        mViewModel.loadingLiveData.observe(this) { isShow ->
            if (isShow) {
                showLoading()
            } else {
                hideLoading()
            }

        }
        // Any emitted request error shows the same no-network toast.
        mViewModel.mRequestErrorLiveData.observe(this) {
            toast(R.string.not_network)
        }

        return mViewModel
    }

    override fun initView() {
        mBinding.toolbarTitle.init(R.string.applimit_select_app_title) {
           finish()
        }
        // The group id is read into blockIds; 0 counts as no group and falls through to the string
        // extra.
        val blockIds = intent.getIntExtra("groupId", 0)
        val fragment = if (blockIds == 0) {

            val blockIds = intent.getStringExtra("blockIds")
            if (blockIds.isNullOrEmpty()) {
                // With neither a group nor block ids, the list type extra is used, defaulting to
                // 1.
                val listType = intent.getIntExtra("blockType", 1)
                AppLimitSelectAppFragment.newInstance(listType)
            } else {
                AppLimitSelectAppFragment.newInstance(blockIds, intent.getIntArrayExtra("appBeanIds"))
            }

        } else {
            AppLimitSelectAppFragment.newInstance(blockIds, intent.getIntArrayExtra("appBeanIds"))
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container,fragment)
            .commitNow()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            startActivity(Intent(this, AppLimitContainerActivity::class.java))
            data?.also {
                // A page of -1 means none came back, so the container opens without a page.
                val page = it.getIntExtra(AppLimitContainerActivity.KEY_PAGE, -1)
                if (page != -1)
                    AppLimitContainerActivity.startToPage(this, page)
                else{
                    AppLimitContainerActivity.start(this)
                }

            }?:AppLimitContainerActivity.start(this)
            // Finishing removes this screen, so Back from the container does not return here.
            finish()
        }
    }

    /**
     * Assigned in initViewModel; this screen uses it only for the loading and request-error
     * observers.
     */
    lateinit var mViewModel: AppLimitListViewModel

}
