/*
 * Hosts the web filter screen as a two-tab pager of ShieldFragment and ShieldCustomFragment. Its
 * WebFilterViewModel is scoped to this activity through ViewModelProvider(this). initView sets the
 * title, the back button and the pager.
 */
package com.ellerix.kidsguard.main.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import androidx.lifecycle.ViewModelProvider
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.adapter.WebFilterPagerAdapter
import com.ellerix.kidsguard.main.databinding.ActivityWebfilterBinding
import com.ellerix.kidsguard.main.fragment.ShieldCustomFragment
import com.ellerix.kidsguard.main.fragment.ShieldFragment
import com.ellerix.kidsguard.main.viewmodel.WebFilterViewModel

@Route(path = RoutePath.Module_Main.WEB_FILTER)
class WebFilterActivity : BaseMVVMActivity() {
    private lateinit var mBinding: ActivityWebfilterBinding
    private lateinit var mPagerAdapter: WebFilterPagerAdapter
    private lateinit var vm: WebFilterViewModel
    override fun setRootLayout(): View {
        mBinding = ActivityWebfilterBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        vm = ViewModelProvider(this).get(WebFilterViewModel::class.java)
        return vm
    }

    override fun initView() {
        mBinding.includeHead.tvTitle.text = getString(R.string.web_filter)
        mBinding.includeHead.igBack.setOnClickListener {
            finish()
        }
        val fragments = ArrayList<Fragment>(2)
        fragments.add(ShieldFragment())
        fragments.add(ShieldCustomFragment())
        mPagerAdapter = WebFilterPagerAdapter(supportFragmentManager, this, fragments)
        mBinding.tlWebfilterFragment.setupWithViewPager(mBinding.vpWebfilterFragment)
        mBinding.vpWebfilterFragment.adapter = mPagerAdapter

        // The limit equals the page count (2), so neither fragment is destroyed when it is off
        // screen.
        mBinding.vpWebfilterFragment.offscreenPageLimit = fragments.size
        // setPadding takes raw pixels, not dp. With clipToPadding off, the 16-pixel side padding
        // lets the edges of neighbouring pages show, and pageMargin adds a 16-pixel gap between
        // pages.
        mBinding.vpWebfilterFragment.clipToPadding = false
        mBinding.vpWebfilterFragment.setPadding(16, 0, 16, 0)
        mBinding.vpWebfilterFragment.pageMargin = 16
    }
}
