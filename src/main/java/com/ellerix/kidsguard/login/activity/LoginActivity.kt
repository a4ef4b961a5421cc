/*
 * Runs the screen that switches between sign-in and sign-up forms for email and password, and also
 * offers Google and Facebook sign-in. Typing, focus changes and button clicks check the fields and
 * pass them to LoginViewModel. The view model's messages come back through observeMsg as numeric
 * types, which show tips, toasts or loading, or open the home route. onSignInState owns the mode
 * flag mIsLoginState, which checkSignUp and onFocusChange read. Results from the Google, Facebook
 * and forgot-password screens come back through onActivityResult, and the bind-email result comes
 * through bindEmailLaunch.
 */
package com.ellerix.kidsguard.login.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.FirebaseApp
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.application.BaseApplication
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.views.LoginClickableSpan
import com.ellerix.kidsguard.login.R
import com.ellerix.kidsguard.login.databinding.ActivityLoginBinding
import com.ellerix.kidsguard.login.viewmodel.LoginState
import com.ellerix.kidsguard.login.viewmodel.LoginViewModel
import com.ellerix.kidsguard.util.DensityUtils

@Route(path = RoutePath.Module_Login.LOGIN_PAGE)
class LoginActivity : BaseMVVMActivity(), View.OnFocusChangeListener {

    companion object {
        /**
         * Request codes for onActivityResult; 18 is not matched there, so that code, like any
         * other unmatched code, goes to the Facebook callback manager.
         */
        private const val CODE_GOOGLE_LOGIN = 17
        private const val CODE_FACEBOOK_LOGIN = 18
        private const val CODE_FORGOT_PWD = 19
    }

    /**
     * True while the sign-in form is shown and false while the sign-up form is shown; only
     * onSignInState writes it.
     */
    private var mIsLoginState = false
    private lateinit var mBinding: ActivityLoginBinding
    private lateinit var mLoginViewModel: LoginViewModel

    /**
     * These spans are built lazily because getString needs the activity's resources, which are not
     * ready when fields initialize; this one is shown in sign-up mode, and its link switches to
     * sign-in.
     */
    private val mTipEmailExist: SpannableString by lazy {
        getTipEmailExist(true)
    }

    /**
     * Shown in sign-in mode; its link calls onSignInState(true), which switches to sign-up.
     */
    private val mTipEmailUnExist: SpannableString by lazy {
        getTipEmailExist(false)
    }

    /**
     * Set on the email tip for message type 320; its link always switches to sign-in.
     */
    private val mEmailExistsText: CharSequence by lazy {
        getTipEmailExist()
    }

    private val mFaceBookCallbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }
    private val mFaceBookLoginManager: LoginManager by lazy {
        LoginManager.getInstance()
    }
    /**
     * Built on first click with the default sign-in options plus a request for the user's email.
     */
    private val mGoogleSignInClient: GoogleSignInClient by lazy {
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        GoogleSignIn.getClient(this, gso);
    }

    /**
     * Registered as a field initializer because an activity-result launcher must be registered
     * before the activity reaches STARTED; a successful bind-email result closes this screen too.
     */
    private val bindEmailLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }

    override fun setRootLayout(): View {
        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mLoginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // Each value from the view model opens BindEmailActivity with the social account's openId,
        // user name and SNS type, and sends its result to bindEmailLaunch.
        mLoginViewModel.mBindEmailLiveData.observe(this) {
            BindEmailActivity.start(
                this,
                bindEmailLaunch,
                it.openId,
                it.userName,
                it.snsType
            )
        }
        mLoginViewModel.observeMsg(this) {
            Log.i("MyLogin", "observeMsg: $it")
            // Types 272, 288 and 304 show the message's string under the email, password and
            // confirm fields; 320 puts a clickable span on the email tip, so that TextView needs
            // LinkMovementMethod to react to taps.
            when (it.type) {
                17 -> {
                    toast(BaseApplication.appContext.getString(R.string.not_network))
                }

                272 -> {
                    updateTipTvShow(mBinding.tvLoginEmailTip, it.stringRes)
                }

                288 -> {
                    updateTipTvShow(mBinding.tvLoginPwdTip, it.stringRes)
                }

                304 -> {
                    updateTipTvShow(mBinding.tvLoginPwdConfirmTip, it.stringRes)
                }

                320 -> {
                    mBinding.tvLoginEmailTip.visibility = View.VISIBLE
                    mBinding.tvLoginEmailTip.text = mEmailExistsText
                    mBinding.tvLoginEmailTip.movementMethod = LinkMovementMethod.getInstance()
                }

                // Opens the home route and finishes, so Back does not return to the login form.
                512 -> {
                    Log.i("TAG22", "initViewModel: tomain")
                    ARouter.getInstance()
                        .build("/main/home")
                        .navigation(this)
                    finish()
                }

                528 -> {
                    toast(it.stringRes)
                }

                352 -> {
                    showLoading()
                }

                368 -> {
                    hideLoading()
                }
            }

        }
        return mLoginViewModel
    }

    override fun isImmersiveStatusBar(): Boolean {
        return false;
    }

    override fun initView() {
        // With no extra the default is false, so onSignInState(!false, false) opens the sign-up
        // form; false keeps the email that initViewData pre-filled.
        val isSignIn = intent.getBooleanExtra("isSignIn", false)
        FirebaseApp.initializeApp(applicationContext)
        supportActionBar?.hide()
        setTranslucentStatus(this)
        initViewData()
        initListener()
        initSignInText()
        onSignInState(!isSignIn, false)
        checkBgImg()
    }

    private fun checkBgImg() {
        val screenHeight = DensityUtils.getScreenHeight(this)
        val screenWidth = DensityUtils.getScreenWidth(this)

        Log.d("gong", "screenHeight:${screenHeight}  screenWidth:${screenWidth}")
        // Only screens at least as tall as they are wide resize the image, e.g. 2340 by 1080 gives
        // about 2.17, so the image is set to full width and 246dp high.
        if (screenHeight.toFloat() / screenWidth < 1f) {
            return
        }

        Log.i("gong", "修改图片高度")

        val layoutParams = mBinding.ivBgA.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = DensityUtils.dip2px(this, 246f)
        mBinding.ivBgA.layoutParams = layoutParams
    }

    private fun initViewData() {
        // Pre-fills the stored email; onSignInState clears it again when it enters sign-up mode
        // while the field still holds that exact value.
        val email = UserManager.instance.getEmail()
        mBinding.edLoginEmail.setText(email)
    }

    private fun initSignInText() {
        // Overwritten right away by onSignInState in initView; the movement method is set once
        // here and stays when later text replaces this one.
        mBinding.tvChangeState.text = mTipEmailUnExist
        mBinding.tvChangeState.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvPolicyTip.text = setCheckDescriptionText()
        mBinding.tvPolicyTip.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initListener() {
        mBinding.tvForgotPwd.setOnClickListener {
            val intent = Intent(this, ForgotPwdActivity::class.java)
            startActivityForResult(intent, CODE_FORGOT_PWD)
        }

        mBinding.edLoginEmail.onFocusChangeListener = this
        mBinding.edLoginPwd.onFocusChangeListener = this
        mBinding.edLoginPwdConfirm.onFocusChangeListener = this

        // The two password fields are linked both ways, so a state change in either is mirrored
        // onto the other.
        mBinding.edLoginPwdConfirm.onStateChange = {
            mBinding.edLoginPwd.onUpdateState(it)
        }
        mBinding.edLoginPwd.onStateChange = {
            mBinding.edLoginPwdConfirm.onUpdateState(it)
        }

        mBinding.edLoginPwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Stripping spaces with setText runs this watcher again on the cleaned text, and
                // the else branch then hides the tip and checks the form; the cursor goes to the
                // end because setText resets it.
                if (s?.contains(' ', true) == true) {
                    mBinding.edLoginPwdConfirm.setText(s.toString().replace(" ", ""))
                    mBinding.edLoginPwdConfirm.setSelection(mBinding.edLoginPwdConfirm.length())
                } else {
                    // The confirm field is capped at 16 characters, e.g. 18 typed characters
                    // become the first 16, and the cursor goes to index 16.
                    if ((s?.length ?: 0) > 16) {
                        mBinding.edLoginPwdConfirm.setText(s.toString().substring(0, 16))
                        mBinding.edLoginPwdConfirm.setSelection(16)
                    }
                    updateTipTvHide(mBinding.tvLoginPwdConfirmTip, null)
                    checkSignUp()
                }
            }
        })

        mBinding.edLoginEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The email field is only stripped of spaces and has no length cap.
                if (s?.contains(' ', true) == true) {
                    mBinding.edLoginEmail.setText(s.toString().replace(" ", ""))
                    mBinding.edLoginEmail.setSelection(mBinding.edLoginEmail.length())
                } else {
                    updateTipTvHide(mBinding.tvLoginEmailTip, null)
                    checkSignUp()
                }
            }
        })

        mBinding.edLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Unlike the other watchers, this one hides the tip and rechecks even after it
                // rewrites the text; the rewrite also runs the watcher once more.
                if (s?.contains(' ', true) == true) {
                    mBinding.edLoginPwd.setText(s.toString().replace(" ", ""))
                    mBinding.edLoginPwd.setSelection(mBinding.edLoginPwd.length())
                } else if ((s?.length ?: 0) > 16) {
                    mBinding.edLoginPwd.setText(s.toString().substring(0, 16))
                    mBinding.edLoginPwd.setSelection(mBinding.edLoginPwd.length())
                }
                updateTipTvHide(mBinding.tvLoginPwdTip, null)
                checkSignUp()
            }
        })
        mBinding.btnLoginGoogle.setOnClickListener {
            val signInIntent: Intent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, CODE_GOOGLE_LOGIN)
        }
        mBinding.btnLoginFacebook.setOnClickListener {
            mLoginViewModel.loginByFaceBooks(
                this@LoginActivity,
                mFaceBookCallbackManager,
                mFaceBookLoginManager
            )
        }
        // The button stays clickable at half alpha, so this check is what blocks a submit on an
        // invalid form.
        mBinding.btnLogin.setOnClickListener {
            if (!checkSignUp()) {
                return@setOnClickListener
            }
            val emailStr = mBinding.edLoginEmail.text
            val pwd = mBinding.edLoginPwd.text
            val pwdConfirm = mBinding.edLoginPwdConfirm.text
            val signInLabel = getString(R.string.sign_in)
            // The mode is read from the button label that onSignInState sets, not from
            // mIsLoginState, so the two must stay in step.
            if (signInLabel == mBinding.btnLogin.text.toString()) {
                mLoginViewModel.onSignIn(emailStr, pwd)
            } else {
                mLoginViewModel.onSignUp(emailStr, pwd, pwdConfirm)
            }
        }
        initEmailEdit()
    }

    private fun initEmailEdit() {
        mBinding.edLoginEmail.onBindListView(mBinding.rvForecast)
        // While the suggestion list is visible the policy text is INVISIBLE, not GONE, so it still
        // holds its space in the layout.
        mBinding.edLoginEmail.setVisibilityCallBack {
            Log.d("gong", "it==View.VISIBLE:${it == View.VISIBLE}")
            mBinding.tvPolicyTip.visibility = if (it == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }
    }


    private fun getTipEmailExist(): SpannableString {
        // With a first string of length 10, the span covers indices 11 to the end, which is the
        // whole second string.
        val text = "${getString(R.string.tip_email_exist1)} ${getString(R.string.tip_email_exist2)}"
        val spannable = SpannableString(text)
        // the clickable part starts after the first text and its trailing space
        val beginIndex = getString(R.string.tip_email_exist1).length + 1

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onSignInState(false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.primaryColor)
            }
        }
        val endIndex = text.length
        spannable.setSpan(clickableSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        return spannable
    }


    private fun getTipEmailExist(isSignInState: Boolean): SpannableString {
        // The link is the text after the first '?' found from index 1; with no '?', indexOf
        // returns -1 and the span starts at 0.
        val text = if (isSignInState) {
            getString(R.string.login_already_account)
        } else {
            getString(R.string.login_un_has_account)
        }
        val spannable = SpannableString(text)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onSignInState(!isSignInState)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.color = resources.getColor(R.color.primaryColor, theme)
                } else {
                    ds.color = resources.getColor(R.color.primaryColor)
                }
            }
        }
        val mainText = if (isSignInState) {
            getString(R.string.sign_in)
        } else {
            getString(R.string.sign_out)
        }
        val beginIndex = text.indexOf('?', 1) + 1
        // The span covers the label plus one more character, e.g. '?' at 24 and a 7-character
        // label give 25 to 33; the string must hold at least label length plus one characters
        // after the '?', or setSpan throws.
        val endIndex = beginIndex + mainText.length + 1
        spannable.setSpan(clickableSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun setCheckDescriptionText(): SpannableString {
        val privacyPolicyStr = getString(R.string.policy)
        val userAgreementStr = getString(R.string.eula)
        // The two link words are put into the format string, then found by regex so that each span
        // follows wherever the translation places them.
        val mainStr =
            String.format(getString(R.string.login_policy_eula), privacyPolicyStr, userAgreementStr)

        val mainSpanTxt = SpannableString(mainStr)
        //隐私协议
        val startIndex = 17
        val endIndex = 30
        // The link word is used as a regex pattern; if it does not match, the fixed offsets 17 to
        // 30 are used instead.
        val policy = privacyPolicyStr.toRegex().find(mainStr, 0)
        val policyRange: IntRange? = policy?.range
        val policyStart = policyRange?.first ?: startIndex
        // range.last is inclusive and setSpan's end is exclusive, so a match at 20..33 gives a
        // span of 20 to 34.
        val policyEnd = (policyRange?.last ?: endIndex) + 1

        val policyClickSpan = object : LoginClickableSpan(this) {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val uri = Uri.parse(AppConfigManager.instance.privacyPolicy)
                intent.data = uri
                startActivity(intent)
            }
        }
        mainSpanTxt.setSpan(policyClickSpan, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val eula = userAgreementStr.toRegex().find(mainStr, 0)
        val eulaRange: IntRange? = eula?.range
        // If no match is found, the fallback span is 36 to 40 after the +1.
        val eulaStart = eulaRange?.first ?: 36
        val eulaEnd = (eulaRange?.last ?: 39) + 1

        val agreementClickSpan = object : LoginClickableSpan(this) {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val uri = Uri.parse(AppConfigManager.instance.EULA)
                intent.data = uri
                startActivity(intent)
            }
        }
        mainSpanTxt.setSpan(agreementClickSpan, eulaStart, eulaEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return mainSpanTxt
    }


    /**
     * True shows the sign-up form: confirm group visible, forgot-password hidden, and the label
     * set to sign_out; false shows the sign-in form.
     */
    private fun onSignInState(isSignUpState: Boolean, clearData: Boolean = true) {
        mIsLoginState = !isSignUpState
        Log.d("TAG", "onSignInState:${isSignUpState}")
        //修改注册和登录的按钮的显示状态
        mBinding.groupSignOut.visibility = if (isSignUpState) View.VISIBLE else View.GONE
        mBinding.tvForgotPwd.visibility = if (isSignUpState) View.GONE else View.VISIBLE
        mBinding.btnLogin.setText(if (isSignUpState) R.string.sign_out else R.string.sign_in)
        mBinding.tvChangeState.text =
            if (isSignUpState) mTipEmailExist else mTipEmailUnExist

        //隐藏所有错误TIP
        mBinding.tvLoginEmailTip.visibility = View.GONE
        mBinding.tvLoginPwdTip.visibility = View.GONE
        mBinding.tvLoginPwdConfirmTip.visibility = View.GONE

        if (isSignUpState && mBinding.edLoginEmail.text.toString() == UserManager.instance.getEmail()) {
            mBinding.edLoginEmail.setText("")
        }

        // Each setText below runs that field's watcher, which hides its tip and rechecks; the last
        // checkSignUp covers the case where clearData is false and nothing was rewritten.
        if (clearData) {
            mBinding.edLoginPwd.setText("")
            mBinding.edLoginEmail.setText("")
            mBinding.edLoginPwdConfirm.setText("")
        }
        checkSignUp()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v) {
            mBinding.edLoginEmail -> {
                mBinding.ivLoginEmail.setImageResource(if (hasFocus) R.drawable.ic_login_icon_mailbox_focus else R.drawable.ic_login_mailbox)
                // Validation on blur runs only in sign-up mode; the failure is written straight to
                // the view model's state LiveData as a LoginState with a type and a string.
                if (!hasFocus && !mIsLoginState) {
                    if (!mLoginViewModel.checkEmail(mBinding.edLoginEmail.text)) {
                        mLoginViewModel.mStateLiveData.value =
                            LoginState(272, R.string.login_email_valid)
                    }
                }
            }
            mBinding.edLoginPwd -> {
                mBinding.edLoginPwd.onFocusChange(hasFocus)
                mBinding.ivLoginPwd.setImageResource(if (hasFocus) R.drawable.ic_login_password_focus else R.drawable.ic_login_password)
                if (!hasFocus && !mIsLoginState) {
                    if (!mLoginViewModel.checkPwd(mBinding.edLoginPwd.text)) {
                        mLoginViewModel.mStateLiveData.value =
                            LoginState(
                                288,
                                R.string.login_pwd_valid
                            )
                    }
                }
            }
            mBinding.edLoginPwdConfirm -> {
                mBinding.edLoginPwdConfirm.onFocusChange(hasFocus)
                mBinding.ivLoginPwdConfirm.setImageResource(if (hasFocus) R.drawable.ic_login_password_focus else R.drawable.ic_login_password)
                if (!hasFocus && !mIsLoginState) {
                    // TextUtils.equals compares the contents, so the same password typed in both
                    // fields counts as equal even though the Editable objects differ.
                    if (!TextUtils.equals(
                            mBinding.edLoginPwd.text, mBinding.edLoginPwdConfirm.text
                        )
                    ) {
                        mLoginViewModel.mStateLiveData.value =
                            LoginState(
                                304,
                                R.string.login_pwd_confirm_valid
                            )
                    }
                }
            }
        }
        checkSignUp()
    }

    /**
     * Sets the button alpha and returns whether a submit may go ahead, e.g. in sign-in mode "a@b"
     * with password "12345" fails because 5 < 6, and the alpha becomes 0.5.
     */
    private fun checkSignUp(): Boolean {
        val emailText = mBinding.edLoginEmail.text
        val pwdText = mBinding.edLoginPwd.text
        val isEnable: Boolean
        if (mIsLoginState) {
            // Sign-in only needs a non-empty email and at least 6 password characters; it does not
            // call the view model's email or password checks.
            isEnable = !emailText.isNullOrEmpty() && (pwdText?.length ?: 0) >= 6
        } else {
            val pwdConfirmText = mBinding.edLoginPwdConfirm.text
            isEnable = if (mIsLoginState) {
                if (mLoginViewModel.checkEmail(emailText)) {
                    mLoginViewModel.checkPwd(pwdText)
                } else {
                    false
                }
            } else {
                // Sign-up needs checkEmail and checkPwd to pass and a non-empty confirm field;
                // whether the two passwords match is checked only when the confirm field loses
                // focus.
                if (mLoginViewModel.checkEmail(emailText)) {
                    !(!mLoginViewModel.checkPwd(pwdText) || TextUtils.isEmpty(pwdConfirmText))
                } else {
                    false
                }
            }
        }

        if (isEnable) {
            mBinding.btnLogin.alpha = (1.0f)
        } else {
            mBinding.btnLogin.alpha = (0.5f)
        }
        Log.d("gong", "checkSignUp:${isEnable}")
        return isEnable
    }

    private fun updateTipTv(tv: TextView, visibility: Int, @StringRes stringRes: Int?) {
        tv.visibility = visibility
        // A null string resource still changes visibility but keeps the old text, which is how the
        // watchers hide tips.
        stringRes ?: return
        tv.setText(stringRes)
    }

    private fun updateTipTvShow(tv: TextView, @StringRes stringRes: Int?) {
        updateTipTv(tv, View.VISIBLE, stringRes)
    }

    private fun updateTipTvHide(tv: TextView, @StringRes stringRes: Int?) {
        updateTipTv(tv, View.GONE, stringRes)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("MyLogin", "onActivityResult :$requestCode  $resultCode")
        when (requestCode) {
            CODE_GOOGLE_LOGIN -> {
                mLoginViewModel.handleGoogleSignInResult(data)
            }
            CODE_FORGOT_PWD -> {
                // Result code 33 from the forgot-password screen switches to the sign-up form and
                // clears all fields.
                if (33 == resultCode) {
                    onSignInState(true)
                }
            }
            else -> {
                // Facebook's login result comes here under a request code that the SDK chooses, so
                // every unmatched code is forwarded to its callback manager.
                mFaceBookCallbackManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun whenEditLoseFocus(event: MotionEvent) {
        super.whenEditLoseFocus(event)
        val pos = intArrayOf(0, 0)
        // The list's bounds are taken in window coordinates from getLocationInWindow plus its
        // width and height.
        mBinding.rvForecast.getLocationInWindow(pos)
        val xLeft = pos[0]
        val yTop = pos[1]
        val yBottom = yTop + mBinding.rvForecast.height
        val xRight: Int = xLeft + mBinding.rvForecast.width

        // isTouchView is true when the touch is outside the list or on its edge; only then is the
        // list hidden and the policy text shown again.
        val isTouchView = event.x <= xLeft || event.x >= xRight || event.y <= yTop || event.y >= yBottom
        Log.d("gong", "isTouchView:${isTouchView}")
        if (isTouchView) {
            mBinding.rvForecast.visibility = View.GONE
            mBinding.tvPolicyTip.visibility = View.VISIBLE
        }
    }

}
