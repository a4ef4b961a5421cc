/*
 * Manages the blocked URL list for the current device. It is backed by a WebFilterViewModel shared
 * at activity scope and fed through its LiveData. initViewModel registers the observers, and
 * initView then reads the device id, wires the adapter and starts the first load, so results
 * always land on observers that already exist. Adding or deleting a URL goes through the view
 * model with blackUrlKey. On a true edit result, the input is cleared, a "web_filter" rule update
 * is posted and the list is fetched again.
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
import com.ellerix.kidsguard.main.adapter.WebUrlAdapter
import com.ellerix.kidsguard.main.databinding.FragmentShieldCustomBinding
import com.ellerix.kidsguard.main.viewmodel.WebFilterViewModel
import com.ellerix.kidsguard.util.GeneralUtils

class ShieldCustomFragment : BaseMVVMFragment() {

  lateinit var vm: WebFilterViewModel
  lateinit var mBinding: FragmentShieldCustomBinding
  lateinit var deviceId: String
  private val adapter by lazy { WebUrlAdapter() }
  override fun setRootLayout(): View {
    mBinding = FragmentShieldCustomBinding.inflate(layoutInflater)
    return mBinding.root
  }

  override fun initViewModel(): ViewModel {
    // Scoped to requireActivity(), so other fragments of the same host activity that ask for
    // WebFilterViewModel get this same instance and its LiveData.
    vm = ViewModelProvider(requireActivity()).get(WebFilterViewModel::class.java)
    // An empty list swaps the RecyclerView for the note text, and the adapter is refilled in both
    // cases.
    vm.blackUrlListLiveData.observe(this) {
      if (it.isEmpty()) {
        mBinding.tvNote.visibility = View.VISIBLE
        mBinding.rvList.visibility = View.GONE
      } else {
        mBinding.tvNote.visibility = View.GONE
        mBinding.rvList.visibility = View.VISIBLE
      }
      adapter.replaceData(it)
    }
    vm.editBlackUrlResultLiveData.observe(this){
      // Only an explicit true counts as success; false or null keeps the typed URL in the field.
      if(it == true){
        mBinding.etWeb.setText("")
        sendWebSocket()
        // Requests page 1 with size 1000, so a list of up to 1000 entries comes back in one call.
        vm.getWebUrlList(deviceId, vm.blackUrlKey, 1, 1000)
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
    // The adapter hands over the item to delete, and DeleteUrlClickListener gets blackUrlKey so
    // the removal targets the blocked list.
    adapter.deleteFunction = {
      val dialog = CommonDialog(requireActivity())
      dialog.setTvTitle(getString(R.string.parent_sure_delete_url))
      dialog.setTvOk(R.string.delete)
      dialog.setTvOkBg(R.drawable.bg_btn_red)
      dialog.setTvCancel(R.string.unbind_cancel)
      dialog.setOnclickListener(DeleteUrlClickListener(vm,it,dialog, vm.blackUrlKey))
      dialog.show()
    }


    mBinding.tvAdd.setOnClickListener { addUrl() }

    vm.getWebUrlList(deviceId, vm.blackUrlKey, 1, 1000)
  }


  private fun addUrl() {
    val url = mBinding.etWeb.text.toString()
    // An empty field, or text that GeneralUtils.isurlInfo rejects, opens a one-button notice
    // instead of calling the view model.
    if (url.isNotEmpty() && GeneralUtils.isurlInfo(url)) {
      vm.addWebUrl(deviceId, url, vm.blackUrlKey)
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
    // The "web_filter" tag tells RuleUpdateHelper which rule set changed.
    RuleUpdateHelper.postData("web_filter")
  }

}
