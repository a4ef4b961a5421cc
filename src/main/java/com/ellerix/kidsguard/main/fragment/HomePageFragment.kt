/*
 * Shows the selected child device on the home page and keeps its details refreshed. The fragment
 * shares HomePageViewModel with its activity, and that ViewModel's LiveData drives the
 * swipe-refresh spinner and a loading overlay. The size of DeviceManager's device list decides
 * whether the header icon offers a device switch or starts binding. A change of current device
 * fills the header, tells RuleUpdateHelper and requests fresh child info. mBinding and mViewModel
 * are lateinit, so setRootLayout and initViewModel must run before initView.
 */
package com.ellerix.kidsguard.main.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.data.bean.Device
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.activity.DeviceBindActivity
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.databinding.FragmentHomepageBinding
import com.ellerix.kidsguard.main.view.SwitchChildPopupWindow
import com.ellerix.kidsguard.main.viewmodel.HomePageViewModel
import com.ellerix.kidsguard.util.ImageLoader

class HomePageFragment : BaseMVVMFragment() {

    private lateinit var mBinding: FragmentHomepageBinding
    /**
     * Created lazily because requireActivity() throws before the fragment is attached; its first
     * use is inside initView.
     */
    private val mSwitchChildPopupWindow: SwitchChildPopupWindow by lazy {
        SwitchChildPopupWindow(requireActivity())
    }

    private lateinit var mViewModel: HomePageViewModel

    override fun setRootLayout(): View {
        mBinding = FragmentHomepageBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        // Scoped to the activity, so other fragments of the same activity get this same ViewModel
        // instance.
        mViewModel = ViewModelProviders.of(requireActivity()).get(HomePageViewModel::class.java)

        // Only the false value is handled here; requestCurrentDeviceInfo turns the spinner on.
        mViewModel.mRefreshingLiveData.observe(this, { refreshing ->
            if (!refreshing) {
                mBinding.srlHomePage.isRefreshing = false
            }
        })

        mViewModel.loadingLiveData.observe(this, { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        return mViewModel
    }

    override fun initView() {
        setIsImmersive(false)

        mViewModel.mapKey
        // A pull reloads the user info and, if a device is selected, that device's details as
        // well.
        mBinding.srlHomePage.setOnRefreshListener {
            mViewModel.refreshUserInfo()

            DeviceManager.getInstance().currentDevice?.let {
                requestCurrentDeviceInfo(it.device_id.toString())
            }
        }

        mBinding.tvHomePageChildDevice.setOnClickListener {
            DeviceBindActivity.startBindWithCheckCount(
                requireActivity()
            )
        }

        ImageLoader.loadCircleBorderImage(R.drawable.ic_home_head, R.drawable.ic_home_head, mBinding.ivHomePageChildPic)

        // A null item starts the bind flow; picking the device that is already current leaves
        // currentDevice untouched.
        mSwitchChildPopupWindow.onItemClick = { device ->
            if (device == null) {
                DeviceBindActivity.startBindWithCheckCount(
                    requireActivity()
                )
            } else if (device.device_code != DeviceManager.getInstance().currentDevice?.device_code) {
                // Only switch when a different device was picked
                DeviceManager.getInstance().currentDevice = device
            }
        }
        DeviceManager.getInstance().deviceListLiveData.observe(this) { deviceList ->
            if (deviceList?.size ?: 0 >= 2) {
                mBinding.ivHomePageChangeChild.setImageResource(R.drawable.ic_home_icon_switch)
                mBinding.ivHomePageChangeChild.setOnClickListener {
                    // The popup opens only while the fragment is attached to a MainActivity.
                    if (activity != null && activity is MainActivity) {
                        showSwitch(mBinding.ivHomePageChangeChild)
                    }
                }
            } else {
                mBinding.ivHomePageChangeChild.setImageResource(R.drawable.ic_home_icon_add)
                mBinding.ivHomePageChangeChild.setOnClickListener {
                    DeviceBindActivity.startBindWithCheckCount(requireActivity())
                }
            }
        }

        DeviceManager.getInstance().currentDeviceLiveData.observe(this) { device ->
            setDeviceInfo(device)
            // With no device, pulling to refresh is turned off and the popup's list is cleared.
            if (device == null) {
                mBinding.srlHomePage.isEnabled = false
                mSwitchChildPopupWindow.clearData()
            } else {
                RuleUpdateHelper.switchDevice(device.device_code)

                mBinding.srlHomePage.isEnabled = true
                requestCurrentDeviceInfo(device.device_id.toString())
                // deviceList!! expects the list to be set whenever a current device exists; a null
                // list throws here.
                mSwitchChildPopupWindow.setData(DeviceManager.getInstance().deviceList!!, device.device_code)
            }
        }
    }

    private fun requestCurrentDeviceInfo(deviceid: String) {
        // Turns the spinner on for requests that did not come from a pull, where it is already
        // showing.
        if (!mBinding.srlHomePage.isRefreshing) {
            mBinding.srlHomePage.isRefreshing = true
        }
        mViewModel.getChildInfo(deviceid)
        // The syncing check reads DeviceManager's current device, not the id passed in; a syncing
        // device also gets a status sync request.
        DeviceManager.getInstance().currentDevice?.let {
            if (it.status == Device.STATUS_SYNCING) {
                mViewModel.syncDeviceStatus(it.device_id)
            }
        }
    }

    private fun setDeviceInfo(device: Device?) {
        // Example: a device whose status is STATUS_SYNCING shows its monitor_name with the syncing
        // text as hint. Any other device shows its device_name as hint, and the bind link and
        // divider are hidden.
        if (device == null) {
            mBinding.tvHomePageChildName.setText(R.string.no_device_binded)
            mBinding.tvHomePageChildHint.visibility = View.GONE
            mBinding.tvHomePageChildDevice.visibility = View.VISIBLE
            mBinding.vLine.visibility = View.VISIBLE
        } else {
            mBinding.tvHomePageChildName.text = device.monitor_name
            mBinding.tvHomePageChildHint.visibility = View.VISIBLE
            if (device.status == Device.STATUS_SYNCING) {
                mBinding.tvHomePageChildHint.setText(R.string.device_bind_syncing)
            } else {
                mBinding.tvHomePageChildHint.text = device.device_name
            }
            mBinding.tvHomePageChildDevice.visibility = View.GONE
            mBinding.vLine.visibility = View.GONE
        }
    }

    fun showSwitch(view: View) {
        mSwitchChildPopupWindow.reOrder()
        mSwitchChildPopupWindow.show(view)
    }

}
