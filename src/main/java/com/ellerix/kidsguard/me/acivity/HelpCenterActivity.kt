/*
 * Lists help entries in a RecyclerView. initView binds the adapter and asks HelpCenterViewModel
 * for data. The observer set in initViewModel replaces the adapter's contents with each list the
 * view model publishes, and a second observer toggles the loading overlay.
 */
package com.ellerix.kidsguard.me.acivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.adapter.HelpCenterAdapter
import com.ellerix.kidsguard.me.databinding.ActivityHelpCenterBinding
import com.ellerix.kidsguard.me.viewmodel.HelpCenterViewModel

@Route(path = RoutePath.Module_Me.HELP_CENTER)
class HelpCenterActivity : BaseMVVMActivity() {
    private val mBinding: ActivityHelpCenterBinding by lazy {
        ActivityHelpCenterBinding.inflate(layoutInflater)
    }
    private val adapter: HelpCenterAdapter by lazy {
        HelpCenterAdapter()
    }

    override fun setRootLayout(): View {
        return mBinding.root
    }

    private lateinit var vm: HelpCenterViewModel
    override fun initViewModel(): ViewModel {
        vm = ViewModelProvider(this).get(HelpCenterViewModel::class.java)
        // replaceData swaps in the whole list, so a repeated publish shows the newest list instead
        // of adding to the old one.
        vm.helpLiveData.observe(this) {
            adapter.replaceData(it)
        }
        vm.loadingLiveData.observe(this) {
            if (it) showLoading()
            else hideLoading()
        }
        return vm
    }

    override fun initView() {
        mBinding.includeTitle.igBack.setOnClickListener { finish() }
        mBinding.includeTitle.tvTitle.text = getString(R.string.help_center)
        adapter.bindToRecyclerView(mBinding.rvList)
        // Relies on the view model having been assigned in initViewModel; before that, the
        // lateinit field throws when read.
        vm.getData()
    }
}
