/*
 * Collects an email address to finish a Google or Facebook sign-in. The caller opens it through
 * start with openId, userName and snsType extras and a result launcher. The Enter button checks
 * the email's format. It then asks the server whether the email is already registered, and only
 * then calls loginThird. A successful login goes to signInSuccess, which fills UserManager and
 * DeviceManager, sets Api.token, opens /main/home and returns RESULT_OK. The email field drops
 * spaces as they are typed, and taps outside the rvForecast suggestion list hide that list.
 */
package com.ellerix.kidsguard.login.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.login.R
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.login.data.bean.LoginBean
import com.ellerix.kidsguard.login.databinding.ActivityBindEmailBinding
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch
import service.FirebaseAnalyticsUtil
import java.util.regex.Matcher
import java.util.regex.Pattern

class BindEmailActivity : BaseMVVMActivity(){
    /**
     * The three extras are read back by the Enter click handler. The launcher gets RESULT_OK only
     * from signInSuccess.
     */
    companion object {
        @JvmStatic
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            openId: String,
            userName: String,
            snsType: String
        ) {
            val intent = Intent(context, BindEmailActivity::class.java)
                .putExtra("openId", openId)
                .putExtra("userName", userName)
                .putExtra("snsType", snsType)
            launcher.launch(intent)
        }
    }

    private lateinit var mBinding: ActivityBindEmailBinding
    /**
     * Lazy, so the dialog is built on the first back tap and reused after that.
     */
    val mBackDialog by lazy {
        CommonDialog(this).apply {
            setTvTitle(R.string.bind_email_back_dialog_title)
            setTvCancel(R.string.cancel)
            setTvOk(R.string.logout)
            setTvOkBg(R.drawable.bg_btn_red)
            setOnclickListener(BackDialogClickListener(this, this@BindEmailActivity))
        }
    }
    /**
     * This screen has no ViewModel, so it returns null.
     */
    override fun initViewModel(): Nothing? {
        return null
    }

    override fun setRootLayout(): View {
        // mBinding is assigned only here, so every member that touches it relies on this running
        // first.
        mBinding = ActivityBindEmailBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        setTranslucentStatus(this)
        mBinding.ivBack.setOnClickListener {
            mBackDialog.show()
        }
        mBinding.etEmail.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }


            override fun afterTextChanged(p0: Editable?) {
                selectorBtn(!p0.isNullOrEmpty())
                mBinding.etEmail.apply {
                    if(p0?.contains(' ',true) == true){
                        setText(p0.toString().replace(" ",""))
                        setSelection(length())
                    }else{
                        mBinding.tvEmailTip.visibility = View.GONE
                    }
                }
            }

        })
        // The button stays clickable when it is dimmed, so validation happens here. If openId or
        // snsType is missing, the click does nothing and shows no message.
        mBinding.btnEnter.setOnClickListener {
            if (!checkEmail(mBinding.etEmail.text)){
                mBinding.tvEmailTip.visibility = View.VISIBLE
                return@setOnClickListener
            }
            val openId = intent.getStringExtra("openId")
            val snsType = intent.getStringExtra("snsType")
            if (openId.isNullOrBlank() || snsType.isNullOrBlank()){
                return@setOnClickListener
            }
            loginByThirds(mBinding.etEmail.text.toString(), intent.getStringExtra("userName") ?: "",
                openId, snsType)
        }
        initEmailEdit()
    }

    /**
     * Makes two server calls in order. The login call runs only if the email check returns 200.
     * Each early return hides the loading view itself.
     */
    private fun loginByThirds(
        email: String,
        userName: String,
        openId: String,
        snsType: String
    ){
        lifecycleScope.launch {
            showLoading()
            val checkEmailResp = Api.with(LoginApi::class.java).checkEmailIsRegister(email)
            // Code 88015 means the email is already registered. Any other non-200 code shows the
            // server's message instead.
            if (checkEmailResp.code == 88015) {
                //邮箱已注册，toast提示
                toast(R.string.tip_email_exist1)
                hideLoading()
                return@launch
            } else if (checkEmailResp.code != 200) {
                toast(checkEmailResp.msg)
                hideLoading()
                return@launch
            }
            val loginResponse = Api.with(LoginApi::class.java)
                .loginThird(email, openId, userName, snsType)
            loginResponse.success {
                // A value of "1" marks a first registration. A null user_info or flag gives "-1",
                // so nothing is reported. Any snsType other than "google" is reported as Facebook.
                if ((it.user_info?.is_registered_behavior?.toString() ?: "-1") == "1"){
                    //首次注册
                    FirebaseAnalyticsUtil.report("Reg_Count",FirebaseAnalyticsUtil.currentTimeRange())
                    if (snsType == "google"){
                        FirebaseAnalyticsUtil.report("Reg_Channel_Android",
                            "Google"
                        )
                    }else{
                        FirebaseAnalyticsUtil.report("Reg_Channel_Android",
                            "Facebook"
                        )
                    }
                }
                signInSuccess(it)
            }.error { code, msg ->
                toast(msg)
            }
            // Runs after both the success and the error branch.
            hideLoading()
        }
    }

    /**
     * Expects user_info, its subscription and token to be present. The !! operators throw if any
     * of them is null.
     */
    fun signInSuccess(user: LoginBean) {
        user. let {
            // Stores an empty string when user_login is missing.
            UserManager.getInstance().setEmail(user.user_info ?.user_login ?: "")
            UserManager.getInstance().updateUserInfo(
                user.user_info!!.user_nickname,
                user.user_info!!.avatar,
                user.user_info!!.user_login,
                user.user_info!!.subscription.product_name,
                user.user_info!!.subscription.is_vip,
                user.user_info!!.subscription.expired_time,
                user.user_info!!.subscription.is_auto_renewal,
                user.user_info!!.subscription.min_average_price,
                user.user_info!!.user_email,
                user.user_info!!.distance_unit_type
            )
            DeviceManager.getInstance().deviceList = user.user_info!!.devices
            Api.token = it.token!!
            // Opens the home screen, then sets the result for the launcher and closes this screen.
            ARouter.getInstance().build("/main/home").navigation(this)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun initEmailEdit() {
        // The button starts dimmed until text is entered.
        selectorBtn(false)
        mBinding.etEmail.onBindListView(mBinding.rvForecast)
    }
    /**
     * isTouchView is true when the touch falls outside rvForecast's window bounds. The comparisons
     * are strict, so an edge point counts as outside. With left 0 and width 300, x=150 keeps the
     * list shown and x=300 hides it.
     */
    override fun whenEditLoseFocus(event: MotionEvent) {
        super.whenEditLoseFocus(event)
        // 判断touch的坐标是否在popList的范围内，如果不在，就关闭ppplist
        val location = IntArray(2)
        mBinding.rvForecast.getLocationInWindow(location)
        val left: Int = location[0]
        val top: Int = location[1]
        val right: Int = left + mBinding.rvForecast.width
        val bottom: Int = top + mBinding.rvForecast.height
        var isTouchView = true
        if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
            isTouchView = false
        }
        Log.d("dev_log", "isTouchView:$isTouchView")
        if (isTouchView) {
            mBinding.rvForecast.visibility = View.GONE
        }
    }

    /**
     * Changes only the alpha, never the enabled state.
     */
    fun selectorBtn(isEnable:Boolean){
        if (isEnable){
            mBinding.btnEnter.alpha = 1.0f
        }else{
            mBinding.btnEnter.alpha = 0.5f
        }
    }
    private fun checkEmail(email: CharSequence?):Boolean{
       return if (email.isNullOrEmpty()){
           false
       }else{
           isEmailFormat(email)
       }
    }
    private fun isEmailFormat(email: CharSequence?): Boolean {
        return if (TextUtils.isEmpty(email)) {
            false
        } else {
            val patternStr = "^[a-zA-Z0-9][\\w.+-]*@[a-zA-Z0-9][a-zA-Z0-9-]*(\\.[a-zA-Z0-9][a-zA-Z0-9-]*){1,9}$"
            val pattern: Pattern = Pattern.compile(patternStr)
            val matcher: Matcher = pattern.matcher(email)
            matcher.matches()
        }
    }

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }
}
