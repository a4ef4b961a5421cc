/*
 * Shows a camera scanner, limited to QR and Data Matrix codes inside a centred square, whose first
 * readable result is sent as a device-bind request. The scanner view is built and attached in
 * initView, and the fragment's lifecycle callbacks are forwarded to it in order. A scan pauses
 * continuous scanning before the request goes out. Two error codes resume scanning after a toast,
 * while other errors and any device-list failure go to the host activity's bindFailed. A
 * successful bind refreshes the device list, selects the new device and calls bindSuccess.
 */
package com.ellerix.kidsguard.main.fragment.bind

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.main.activity.DeviceBindActivity
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.main.databinding.FragmentDeviceBindScanBinding
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

/**
 * 扫描页面
 */
class BindScanFragment : BaseMVVMFragment(), BackStackCallback {

    private lateinit var mBinding: FragmentDeviceBindScanBinding
    /**
     * Created in addScanView from initView, so every lifecycle override below assumes initView has
     * already run.
     */
    private lateinit var remoteView: RemoteView

    override fun setRootLayout(): View {
        mBinding = FragmentDeviceBindScanBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        addScanView()
    }

    //添加扫码页面
    private fun addScanView() {
        // A fresh, empty bundle, so the scanner view restores no earlier state.
        val savedInstanceState = Bundle()

        val options = RemoteView.Builder()
        options.setContext(requireActivity())//此处的activity请使用当前的Activity，不要使用getActivity()
            .setContinuouslyScan(true)//设置是否连扫
            .setBoundingBox(getBoundRect())
            .setFormat(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)//设置扫描的格式和类型，若设置了此属性，会按照设置的格式和类型进行扫描
        remoteView = options.build()

        // 为扫码结果添加回调以获取扫码结果
        remoteView.setOnResultCallback { result ->
            if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
                // Pausing keeps further frames from starting more bind requests while this one
                // runs. Scanning resumes only through the two retry codes, onResume or
                // onFragmentResume.
                remoteView.pauseContinuouslyScan()
                bindDevice(result[0].originalValue)
            }
        }

        //使用onCreate()方法加载扫码View
        remoteView.onCreate(savedInstanceState)

        // 将扫码View添加到布局中
        mBinding.flCaptureContent.addView(remoteView, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    // 屏幕中央 300dp x 300dp 的扫描区域
    private fun getBoundRect(): Rect {
        // 获取屏幕的dp密度
        val density = resources.displayMetrics.density
        // 获取屏幕的像素宽度和高度
        val displayWidth: Int = resources.displayMetrics.widthPixels
        val displayHeight: Int = resources.displayMetrics.heightPixels
        // 设置扫描区域的宽度和高度
        val rect = Rect()
        // The box is 300dp square, centred on the full display in pixels, e.g. density 3.0 gives
        // halfSize 450, and on a 1080x2400 screen the box is left 90, right 990, top 750, bottom
        // 1650.
        val halfSize = (300 * density).toInt() / 2
        rect.left = displayWidth / 2 - halfSize
        rect.right = displayWidth / 2 + halfSize
        rect.top = displayHeight / 2 - halfSize
        rect.bottom = displayHeight / 2 + halfSize
        return rect
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
        // Undoes any pause left by an earlier scan when the fragment comes back to the foreground.
        remoteView.resumeContinuouslyScan()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }

    fun bindDevice(randomString: String) {
        //发送绑定请求
        lifecycleScope.launch {
            showLoading()

            val result = Api.with(MainApi::class.java).bindDevice(randomString).error {code, msg ->
                hideLoading()
                // Only these two codes keep the user on the scanner to try again. Any other error
                // hands control to the activity.
                if(code == 41012 || code == 42005) {
                    toast(msg)
                    remoteView.resumeContinuouslyScan()
                } else {
                    (activity as DeviceBindActivity).bindFailed()
                }
            }

            // On 200 the loading indicator stays up until refreshDevice hides it. The data is
            // assumed present.
            if(result.code == 200) {
                refreshDevice(result.data!!.device_code)
            }
        }
    }

    /**
     * Runs inside the caller's coroutine, so the device list is fetched only after the bind
     * request has returned.
     */
    suspend fun refreshDevice(deviceCode: String) {
        Api.with(MainApi::class.java)
            .getDeviceList()
            .success {
                hideLoading()
                //绑定成功
                DeviceManager.getInstance().updateDeviceInfo(it.devices)
                // The list is stored first, so the device code can be matched against the fresh
                // entries.
                DeviceManager.getInstance().setCurrentDevice(deviceCode)
                (activity as DeviceBindActivity).bindSuccess()
            }.error {code, msg ->
                hideLoading()
                (activity as DeviceBindActivity).bindFailed()
            }
    }

    /**
     * Called through BackStackCallback, it restarts scanning when this fragment is shown again.
     */
    override fun onFragmentResume() {
        remoteView.resumeContinuouslyScan()
    }
}
