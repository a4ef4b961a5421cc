/*
 * Manages the allowed URL list and the preset web categories for the current device, using the
 * same activity-scoped WebFilterViewModel. Two adapters fill two RecyclerViews: one shows URLs
 * stored under whiteUrlKey, the other shows category toggles. A successful URL edit posts a
 * "web_filter" rule update, reloads the list and clears the input. A successful category change
 * only posts the rule update. Observers are registered in initViewModel before initView starts
 * both loads.
 */
package com.ellerix.kidsguard.main.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.adapter.WebCategoryAdapter
import com.ellerix.kidsguard.main.adapter.WebUrlAdapter
import com.ellerix.kidsguard.main.databinding.FragmentShieldBinding
import com.ellerix.kidsguard.main.viewmodel.WebFilterViewModel
import com.ellerix.kidsguard.util.GeneralUtils
import service.FirebaseAnalyticsUtil

class ShieldFragment : BaseMVVMFragment() {

  lateinit var vm: WebFilterViewModel
  lateinit var mBinding: FragmentShieldBinding
  lateinit var deviceId: String
  private val adapter by lazy { WebUrlAdapter() }
  private val categoryAdapter by lazy { WebCategoryAdapter() }
  override fun setRootLayout(): View {
    mBinding = FragmentShieldBinding.inflate(layoutInflater)
    return mBinding.root
  }

  override fun initViewModel(): ViewModel {
    vm = ViewModelProvider(requireActivity()).get(WebFilterViewModel::class.java)
    vm.whiteUrlListLiveData.observe(this) {
      // Unlike the blocked list, there is no empty-state note; an empty list only hides the
      // RecyclerView.
      if (it.isEmpty()) {
        mBinding.rvList.visibility = View.GONE
      } else {
        mBinding.rvList.visibility = View.VISIBLE
      }
      adapter.replaceData(it)
    }
    // Only an explicit true triggers the update; false or null keeps the typed URL.
    vm.editWhiteUrlResultLiveData.observe(this){
      if(it == true){
        sendWebSocket()
        vm.getWebUrlList(deviceId, vm.whiteUrlKey, 1, 1000)
        mBinding.etWeb.setText("")
      }
    }

    vm.webCategoryLiveData.observe(this) {
      categoryAdapter.replaceData(it)
    }

    // The category list is not reloaded after a change, so the toggles keep the state the user
    // set.
    vm.webCategoryStatusResultLiveData.observe(this){
      if(it == true){
        sendWebSocket()
      }
    }


    vm.loadingLiveData.observe(this) {
      if (it) {
        showLoading()
      } else {
        hideLoading()
      }
    }
    vm.toastLiveData.observe(this) {
      toast(it)
    }
    return vm
  }

  override fun initView() {
    DeviceManager.getInstance().currentDevice?.let {
      deviceId = it.device_id.toString()
    }

    adapter.bindToRecyclerView(mBinding.rvList)
    adapter.deleteFunction = {
      val dialog = CommonDialog(requireActivity())
      dialog.setTvTitle(getString(R.string.parent_sure_delete_url))
      dialog.setTvOk(R.string.delete)
      dialog.setTvOkBg(R.drawable.bg_btn_red)
      dialog.setTvCancel(R.string.unbind_cancel)
      dialog.setOnclickListener(DeleteUrlClickListener(vm,it,dialog, vm.whiteUrlKey))
      dialog.show()
    }
    categoryAdapter.bindToRecyclerView(mBinding.rvListCategory)
    // Each toggle is sent to setWebCategory, and an analytics event with the category name is
    // reported only when state is 1.
    categoryAdapter.checkFunction = { category, state, name ->
      vm.setWebCategory(deviceId, category, state)
      if(state == 1){
        FirebaseAnalyticsUtil.report("Web_Block_Preset", name)
      }
    }

    mBinding.tvAdd.setOnClickListener { addUrl() }

    // Both requests start together, and each result reaches the UI through its own observer, in
    // whichever order they return.
    vm.getWebCategory(deviceId)
    vm.getWebUrlList(deviceId, vm.whiteUrlKey, 1, 1000)
  }


  private fun addUrl() {
    val url = mBinding.etWeb.text.toString()
    // An empty field, or text that GeneralUtils.isurlInfo rejects, opens a one-button notice and
    // nothing is sent.
    if (url.isNotEmpty() && GeneralUtils.isurlInfo(url)) {
      vm.addWebUrl(deviceId, url, vm.whiteUrlKey)
    } else {
      val dialog = CommonDialog(requireActivity())
      dialog.setTvTitle(getString(R.string.url_not_valid))
      dialog.setTvOk(R.string.yes)
      dialog.setCancelGone()
      dialog.setOnclickListener(UrlNotValidClickListener(dialog))
      dialog.show()
    }
  }

  private fun sendWebSocket() {
    // This is the same tag as the blocked-list screen, so every web-filter change posts one shared
    // update.
    RuleUpdateHelper.postData("web_filter")
  }

}
