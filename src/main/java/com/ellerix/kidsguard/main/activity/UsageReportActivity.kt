/*
 * Shows the app usage report as two tabbed pages. Each page is a UsageReportFragment for the
 * currently selected device, created with index 0 and 1. The pages are built once in initView and
 * kept in fragmentList. dispatchTouchEvent also uses that list to pass every touch to both
 * fragments.
 */
package com.ellerix.kidsguard.main.activity

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.adapter.UsageReportPagerAdapter
import com.ellerix.kidsguard.main.databinding.ActivityReportChartBinding
import com.ellerix.kidsguard.main.fragment.UsageReportFragment

@Route(path = RoutePath.Module_Main.REPORT)
class UsageReportActivity: BaseMVVMActivity() {
    private lateinit var mBinding:ActivityReportChartBinding
    private val fragmentList = ArrayList<UsageReportFragment>(2)
    private var mDeviceId :Long = 0
    private lateinit var mPagerAdapter : UsageReportPagerAdapter

    override fun setRootLayout(): View {
        mBinding = ActivityReportChartBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun initView() {
        // Needs a current device, because the !! throws if none is set. The id is converted to
        // Long before it is passed to both fragments.
        mDeviceId = DeviceManager.getInstance().currentDevice!!.device_id.toLong()
        mBinding.includeHead.tvTitle.text = getString(R.string.app_usage)
        mBinding.includeHead.igBack.setOnClickListener { finish() }
        fragmentList.add(UsageReportFragment.newInstance(0,mDeviceId))
        fragmentList.add(UsageReportFragment.newInstance(1,mDeviceId))
        mPagerAdapter = UsageReportPagerAdapter(supportFragmentManager,this,fragmentList)
        mBinding.tlReportChartFragment.setupWithViewPager(mBinding.vpReportChartFragment)
        mBinding.vpReportChartFragment.setCanSwipe(false)
        mBinding.vpReportChartFragment.adapter = mPagerAdapter
        // The limit equals the list size (2), so neither page is torn down when it is off screen.
        mBinding.vpReportChartFragment.offscreenPageLimit = fragmentList.size
    }

    /**
     * Each touch goes to both fragments, shown or not, before normal dispatch. Their return values
     * are ignored, so only the activity's own result is returned.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        fragmentList.forEach {
            it.dispatchTouchEvent(event)
        }
        return super.dispatchTouchEvent(event)
    }
}
