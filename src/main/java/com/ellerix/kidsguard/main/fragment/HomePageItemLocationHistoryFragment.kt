/*
 * Shows a home-page card with at most four recent locations, a link to the full history and a
 * prompt to bind a device. The history comes from HomePageViewModel, taken from the host activity
 * so other fragments of that activity share the same instance. The current device comes from
 * DeviceManager. Each of these LiveData sources switches the card between the list, no-data and
 * bind states through the changeViewTo methods.
 */
package com.ellerix.kidsguard.main.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.activity.DeviceBindActivity
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.adapter.HomePageLocationAdapter
import com.ellerix.kidsguard.main.databinding.FragmentHomepageItemLocationhistoryBinding
import com.ellerix.kidsguard.main.viewmodel.HomePageViewModel

class HomePageItemLocationHistoryFragment:BaseMVVMFragment() {
    private lateinit var mBinding: FragmentHomepageItemLocationhistoryBinding
    private lateinit var mViewModel: HomePageViewModel
    /**
     * Created on first use, which happens inside the history observer. Binding the RecyclerView
     * here needs mBinding, so setRootLayout must have run before any history data arrives.
     */
    private val mLocationAdapter: HomePageLocationAdapter by lazy {
        HomePageLocationAdapter(requireContext()).apply {
            mBinding.rvLocation.layoutManager = LinearLayoutManager(requireContext())
            mBinding.rvLocation.adapter = this
        }
    }

    override fun setRootLayout(): View {
        mBinding = FragmentHomepageItemLocationhistoryBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mViewModel = ViewModelProviders.of(requireActivity()).get(HomePageViewModel::class.java)
        mViewModel.mHistoryLocationsLiveData.observe(this) {
            // A null or empty list shows the no-data message instead of an empty RecyclerView.
            if(it.isNullOrEmpty()){
                changeViewToNoData()
            }else{
                changeViewToShowData()
                 // Caps the card at four rows: a list of 7 shows indices 0 to 3, while a list of 3
                 // or 4 is passed whole. subList is a view over the original list, not a copy.
                 if (it.size > 4) {
                    mLocationAdapter.setListData(it.subList(0, 4))
                } else {
                    mLocationAdapter.setListData(it)
                }
            }

        }
        return mViewModel
    }
    override fun initView() {
        mBinding.tvBindNow.setOnClickListener{
            DeviceBindActivity.startBindWithCheckCount(requireActivity())
        }
        // A null current device means nothing is bound, so this switches to the bind prompt and
        // hides the more link. A non-null device only shows the link again and leaves the list
        // state to the history observer.
        DeviceManager.getInstance().currentDeviceLiveData.observe(this){
            if(it == null){
                changeViewToBind()
                mBinding.tvLocationMore.visibility = View.GONE
            }else{
                mBinding.tvLocationMore.visibility = View.VISIBLE
            }
        }
        mBinding.tvLocationMore.setOnClickListener {
            // Only a MainActivity host can open the history. The route is built inside the
            // callback handed to checkToolCanRun, so navigation happens only if that method runs
            // the callback.
            if(activity is MainActivity){
                (activity as MainActivity).checkToolCanRun {
                    ARouter.getInstance().build("/map/locationHistory").navigation()
                }
            }
        }
    }
    /**
     * Differs from changeViewToBind only in hiding the bind button and its divider, and in the
     * message text.
     */
    fun changeViewToNoData(){
        mBinding.rvLocation.visibility = View.GONE
        mBinding.tvBindNow.visibility = View.GONE
        mBinding.vBindNowLine.visibility = View.GONE
        mBinding.llAppHint.visibility = View.VISIBLE
        mBinding.tvNodeviceBind.visibility =View.VISIBLE
        mBinding.tvNodeviceBind.text = getString(R.string.no_data)
    }
    /**
     * Touches only the list and the hint container; the bind button, divider and message keep
     * whatever visibility was set before.
     */
    fun changeViewToShowData(){
        mBinding.rvLocation.visibility = View.VISIBLE
        mBinding.llAppHint.visibility = View.GONE
    }
    fun changeViewToBind(){
        mBinding.rvLocation.visibility = View.GONE
        mBinding.tvBindNow.visibility = View.VISIBLE
        mBinding.vBindNowLine.visibility = View.VISIBLE
        mBinding.llAppHint.visibility = View.VISIBLE
        mBinding.tvNodeviceBind.visibility =View.VISIBLE
        mBinding.tvNodeviceBind.text = getString(R.string.no_device_binded)
    }

}
