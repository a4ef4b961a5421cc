/*
 * Shows a non-cancellable consent dialog whose description text has two tappable links, one for
 * the privacy policy and one for the EULA. Both links and the OK button read cached values from
 * AppConfigManager. When a cached value is missing, they call getAndCachePrivacyPolicyInfo, which
 * fetches the protocol, stores its privacy URL, license URL and update time, and then runs the
 * waiting action. Callers must attach the OK and disagree handlers through setClickCallback.
 */
package com.ellerix.kidsguard.login.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ellerix.kidsguard.base.BaseActivity
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.login.R
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.login.data.bean.PrivacyProtocolBean
import com.ellerix.kidsguard.login.databinding.DialogPrivacyPolicyBinding
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PrivacyPolicyDialog(val mContext: Context) :
    Dialog(mContext, R.style.dialogstyle) {

    /**
     * The binding is inflated at construction, so setClickCallback can wire buttons before the
     * dialog is shown; onCreate only sets its root as content.
     */
    private val mBinding: DialogPrivacyPolicyBinding =
        DialogPrivacyPolicyBinding.inflate(layoutInflater)
    /**
     * This is null when the context is not a BaseActivity, and then fetches run without a loading
     * indicator.
     */
    val mActivity: BaseActivity? by lazy {
        mContext as? BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        setCancelable(false) // 返回键不关闭dialog
        setCanceledOnTouchOutside(false) // 点击屏幕外区域不关闭dialog
        window?.apply {
            setGravity(Gravity.CENTER)
            attributes.apply {
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // Width is fixed to the dp_290 dimension converted to pixels, while height wraps
                // the content.
                width = context.resources.getDimension(com.ellerix.kidsguard.base.R.dimen.dp_290).toInt()
            }
            setBackgroundDrawable(
                ContextCompat.getDrawable(context, com.ellerix.kidsguard.base.R.drawable.shape_bg_rectangle_corner)
            )
        }
        setPPText()
    }

    private fun setPPText() {
        val ppText = context.getString(R.string.pp_dialog_desc)
        val policy = context.getString(R.string.policy)
        val eula = context.getString(R.string.eula)

        // pp_dialog_desc must contain two format placeholders that take the policy and EULA titles
        // in that order.
        val descText = String.format(ppText, policy, eula)
        val spanDescText = SpannableString(descText)

        // Only the first match is linked, and the !! throws if the title does not appear in the
        // formatted text.
        val policyRange = Regex(policy).find(spanDescText)?.range!!
        spanDescText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Tapping the link opens the URL in a viewer, using the cached value or
                    // fetching it first.
                    getPP {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = Uri.parse(it)
                        context.startActivity(intent)
                    }
                }

                // Calling super first keeps the default link styling, such as the underline, and
                // only the color is replaced.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color =
                        context.resources.getColor(R.color.colorPrimary_btn)
                }
            },
            policyRange.first,
            policyRange.last + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val eulaRange = Regex(eula).find(spanDescText)?.range!!
        spanDescText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getEULA {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = Uri.parse(it)
                        context.startActivity(intent)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color =
                        context.resources.getColor(R.color.colorPrimary_btn)
                }
            },
            eulaRange.first,
            eulaRange.last + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mBinding.tvPpDialogDesc.text = spanDescText
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mBinding.tvPpDialogDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * OK passes straight through once an update time is cached. Otherwise it waits for a
     * successful fetch, and on a fetch error the ok listener is not called. It returns this for
     * chaining.
     */
    fun setClickCallback(ok: View.OnClickListener, cancel: View.OnClickListener): PrivacyPolicyDialog {
        mBinding.btnOk.setOnClickListener { v ->
            if (AppConfigManager.getInstance().privacyUpdateTime != 0L) {
                ok.onClick(v)
            } else {
                getAndCachePrivacyPolicyInfo {
                    ok.onClick(v)
                }
            }
        }
        mBinding.tvDisagree.setOnClickListener(cancel)
        return this
    }

    /**
     * If the fetch returns no privacy_url, invoke receives an empty string.
     */
    fun getPP(invoke: (String) -> Unit) {
        val pp = AppConfigManager.getInstance().privacyPolicy
        Log.i("TAG", "getEULA: $pp")
        if (pp.isNotBlank()) {
            invoke(pp)
        } else {
            getAndCachePrivacyPolicyInfo {
                invoke(it.privacy_url ?: "")
            }
        }
    }

    /**
     * This mirrors getPP but reads the EULA cache and license_url.
     */
    fun getEULA(invoke: (String) -> Unit) {
        val eula = AppConfigManager.getInstance().EULA
        Log.i("TAG", "getEULA: $eula")
        if (eula.isNotBlank()) {
            invoke(eula)
        } else {
            getAndCachePrivacyPolicyInfo {
                invoke(it.license_url ?: "")
            }
        }

    }

    /**
     * 隐私条款说明
     */
    private fun getAndCachePrivacyPolicyInfo(callback: (PrivacyProtocolBean) -> Unit) {
        mActivity?.showLoading()
        // MainScope runs on the main dispatcher, so the callbacks can touch views and start
        // activities directly. Each call creates a new scope that is not tied to the dialog's
        // lifetime.
        MainScope().launch {
            Api.with(LoginApi::class.java)
                .getPrivacyProtocol()
                .success {
                    Log.i("TAG", "getAndCachePrivacyPolicyInfo: $it")
                    mActivity?.hideLoading()
                    // All three values are cached before the callback runs, so later taps skip the
                    // network. A null protocol_up_time is stored as 0, so OK will fetch again next
                    // time.
                    AppConfigManager.getInstance().privacyPolicy = it.privacy_url ?: ""
                    AppConfigManager.getInstance().EULA = it.license_url ?: ""
                    AppConfigManager.getInstance().privacyUpdateTime = it.protocol_up_time ?: 0L
                    callback.invoke(it)
                }
                .error { _, s ->
                    mActivity?.hideLoading()
                    // On error the loading indicator is hidden and the message is shown, but the
                    // callback is not invoked.
                    Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show()
                }
        }
    }

}
