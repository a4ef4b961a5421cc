/*
 * Hosts the app-limit screens in one container, swapping between a list fragment and an
 * app-selection fragment whenever the view model's isListPageLiveData emits true or false. The
 * list fragment is built once and reused. A page index passed as KEY_PAGE, in a new intent or an
 * activity result, moves it to that tab and refreshes the app list. initViewModel must run before
 * initView, since initView calls the lateinit view model that initViewModel assigns.
 */
package com.ellerix.kidsguard.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.databinding.ActivityApplimitContainerBinding
import com.ellerix.kidsguard.home.fragment.AppLimitListFragment
import com.ellerix.kidsguard.home.fragment.AppLimitSelectAppFragment
import com.ellerix.kidsguard.home.viewmodel.AppLimitListViewModel

/**
 * Registers this screen under a routing path, so it can be opened by path as well as through the
 * start helpers.
 */
@Route(path = RoutePath.Module_Home.HOME_APPLIMIT_PAGE)
class AppLimitContainerActivity : BaseMVVMActivity() {

    private lateinit var mViewModel: AppLimitListViewModel
    companion object {
        /**
         * Extra holding a page index for the list fragment; -1 means no page was given.
         */
        const val KEY_PAGE = "key_page"
        fun start(context: Context) {
            context.startActivity(Intent(context, AppLimitContainerActivity::class.java))
        }

        fun startToPage(context: Context, page: Int) {
            context.startActivity(Intent(context, AppLimitContainerActivity::class.java).apply {
                putExtra(KEY_PAGE, page)
            })
        }
    }

    private val mBinding by lazy {
        ActivityApplimitContainerBinding.inflate(layoutInflater)
    }

    /**
     * Built from the launching intent's page and reused by every toListPage call, so later intents
     * change its tab through setCurrentItem instead of recreating it.
     */
    val listFragment by lazy { AppLimitListFragment.newInstance(intent.getIntExtra(KEY_PAGE, -1)) }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val position = it.getIntExtra(KEY_PAGE, -1)
            if (position != -1) {
                // The page is ignored until the fragment is attached.
                if (listFragment.isAdded) {
                    listFragment.setCurrentItem(position, true)
                    mViewModel.getAppList()
                }
            }
        }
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
        mViewModel.toastLiveData.observe(this) {
            this@AppLimitContainerActivity.toast(it)
        }

        mViewModel.isListPageLiveData.observe(this) {
            if (it) {
                toListPage()
            } else {
                toAppSelectPage()
            }

        }
        return mViewModel
    }

    override fun initView() {
        mBinding.toolbar.init(R.string.applimit_step1_title) {
            onBackPressed()
        }

        // Starts the first list load; the observers above then drive loading, toasts and which
        // page is shown.
        mViewModel.getFirstAppList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            // An edit result only moves and refreshes an attached list; any other OK result
            // refreshes and forces the list page.
            if (requestCode == AppLimitSetRuleActivity.REQUEST_EDIT) {
                data?.let {
                    val position = it.getIntExtra(KEY_PAGE, -1)
                    if (position != -1) {
                        if (listFragment.isAdded) {
                            listFragment.setCurrentItem(position, true)
                            mViewModel.getAppList()
                        }
                    }
                }
            }else{
                mViewModel.getAppList()
                // With no result data the page is null, so toListPage skips the tab change.
                toListPage(data?.getIntExtra(KEY_PAGE, -1))
            }

        }
    }

    fun toAppSelectPage() {
        mBinding.toolbar.setTitleRes(R.string.applimit_select_app_title)
        mBinding.toolbar.setRightTextGone()
        // A fresh selection fragment is created each time; commitNow applies the swap before
        // returning.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_container,
                AppLimitSelectAppFragment.newInstance(null, null)
            ).commitNow()

    }

    fun toListPage(page: Int? = -1) {
        mBinding.toolbar.setTitleRes(R.string.applimit_step1_title)
        // The right toolbar text toggles between the select and cancel labels, and its flag tells
        // the list fragment to enter or leave delete mode.
        mBinding.toolbar.setOnRightTextClick(getString(R.string.select), getString(R.string.cancel)) {
            listFragment.toDeleteMode(it)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, listFragment).commitNow()
        page?.also {
            if (it != -1) {
                listFragment.setCurrentItem(it, true)
            }
        }

    }

    /**
     * gone hides the right toolbar text; in both cases the label returns to select and the list
     * leaves delete mode.
     */
    fun changeToAddMode(gone: Boolean) {
        if(gone) {
            mBinding.toolbar.setRightTextGone()
        }else{
            mBinding.toolbar.setRightTextVissible()
            mBinding.toolbar.setRightText(R.string.select)
        }

        mBinding.toolbar.setRightText(R.string.select)
        listFragment.toDeleteMode(false)
    }
}
