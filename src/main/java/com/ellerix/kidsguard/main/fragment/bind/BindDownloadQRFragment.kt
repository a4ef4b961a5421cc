/*
 * Shows the download-link QR step of device binding. initView wires the back, next and not-now
 * buttons to the hosting DeviceBindActivity, then draws downLoadUrl as a QR bitmap and fills the
 * tip text below it. The tip comes from a format string resource with the URL substituted in. The
 * URL range becomes a tinted clickable span that copies the URL, and the first '#' is swapped for
 * an icon. initView relies on setRootLayout having already assigned the lateinit mBinding.
 */
package com.ellerix.kidsguard.main.fragment.bind

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View

import androidx.lifecycle.ViewModel

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.activity.DeviceBindActivity
import com.ellerix.kidsguard.main.activity.toScanPageWithPermissionCheck
import com.ellerix.kidsguard.main.databinding.FragmentDeviceBindDownloadQrBinding

class BindDownloadQRFragment : BaseMVVMFragment() {
    lateinit var mBinding: FragmentDeviceBindDownloadQrBinding
    val downLoadUrl: String by lazy { "app.example" }

    override fun setRootLayout(): View {
        mBinding = FragmentDeviceBindDownloadQrBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener { activity?.onBackPressed() }
        // Both activity casts throw if the fragment is detached or hosted by any activity other
        // than DeviceBindActivity.
        mBinding.btnBindNext.setOnClickListener {
            (activity as DeviceBindActivity).toScanPageWithPermissionCheck()
        }
        mBinding.tvBindNotNow.setOnClickListener { (activity as DeviceBindActivity).showSkipDialog() }
        loadQrCodeToImageView(downLoadUrl)
    }

    private fun loadQrCodeToImageView(link: String) {
        // The same pixel size is used for width and height, so the QR bitmap is square.
        val bitmapWidth = resources.getDimensionPixelOffset(R.dimen.dp_110)
        // Transparent white background
        val qrCodeBitmap = ScanUtil.buildBitmap(
            link, HmsScan.QRCODE_SCAN_TYPE, bitmapWidth, bitmapWidth,
            HmsBuildBitmapOption.Creator().setBitmapBackgroundColor(0xFFFFFF).create()
        )
        mBinding.ivQr.setImageBitmap(qrCodeBitmap)
        mBinding.tvTipsText1.text = getTips1()
        // Without LinkMovementMethod the TextView never forwards taps to the ClickableSpan, so
        // copying would not work.
        mBinding.tvTipsText1.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun getTips1(): SpannableString {
        val tips1 = getString(R.string.bind_device_qr_string1)
        // The resource must contain a placeholder for the URL and a '#' character; if either is
        // missing, a later find returns null and the !! throws.
        val formatTips = String.format(tips1, downLoadUrl)
        val linkBuilder = SpannableString(formatTips)
        // The URL is used as a regex pattern, so '.' matches any character, and only the first
        // match is taken. The range is inclusive: a match at 10..20 gives span bounds 10 and 21.
        val linkSymbol = Regex(downLoadUrl).find(formatTips)?.range!!
        linkBuilder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super keeps the default link styling, such as the underline; only the colour is
                // overridden.
                ds.color = resources.getColor(R.color.colorPrimary_btn)

            }

            override fun onClick(widget: View) {
                // Tapping shows a toast, then puts the URL on the clipboard as plain text labelled
                // "download".
                toast(R.string.cocpy_download_app)
                val clipboardManager =
                    (activity?.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
                val clipData = ClipData.newPlainText("download", downLoadUrl)
                clipboardManager.setPrimaryClip(clipData)
            }
        }, linkSymbol.first, linkSymbol.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 加载图片资源
        val drawable = resources.getDrawable(R.drawable.ic_deploy_icon_copy)
// Set bounds BEFORE replacing.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
// Replace `#` with the image
        val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        // Only the first '#' is replaced. Its one-character range becomes span bounds first and
        // first + 1.
        val imageSymbol = Regex("#").find(formatTips)?.range!!
        linkBuilder.setSpan(span, imageSymbol.first, imageSymbol.last + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return linkBuilder
    }
}
