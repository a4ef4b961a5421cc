/*
 * Shows a three-page onboarding pager whose last page gates entry to the login screen behind a
 * privacy checkbox. initPageView inflates every page once into mViewList. SimpleAdapter then hands
 * those same View objects to the ViewPager, using each view as its own page key. The last page's
 * text carries two clickable spans that open the privacy policy and EULA URLs. The next button
 * records that the guide was read and moves on to sign-up.
 */
package com.ellerix.kidsguard.login.activity

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.views.LoginClickableSpan
import com.ellerix.kidsguard.login.R
import com.ellerix.kidsguard.login.databinding.ActivityGuideBinding
import com.ellerix.kidsguard.login.view.DotView

class GuideActivity : BaseMVVMActivity() {

    private lateinit var mBinding : ActivityGuideBinding

    /**
     * The order of these layouts is the page order. getCount uses this size, so mViewList must
     * hold exactly one view per entry.
     */
    private val views = intArrayOf(
        R.layout.fragment_guide_one,
        R.layout.fragment_guide_two,
        R.layout.fragment_guide_three
    )
    /**
     * Filled once by initPageView; pages are never inflated again when the pager instantiates
     * them.
     */
    private val mViewList: MutableList<View> = ArrayList()

    override fun setRootLayout(): View {
        mBinding = ActivityGuideBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        setViewPager()
    }

    private fun setViewPager(){
        // Has to run before the adapter is attached, because instantiateItem indexes mViewList by
        // position.
        initPageView()
        mBinding.viewPager.adapter = SimpleAdapter()
        val viewDot: DotView = mBinding.viewDot
        // The dot indicator follows the pager's current page.
        viewDot.attachViewPager(mBinding.viewPager)
    }

    private inner class SimpleAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return views.size
        }

        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            // Returns the page view itself as the key that isViewFromObject compares against.
            val view: View = mViewList.get(position)
            container.addView(view)
            return view
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            container.removeView(mViewList.get(position))
        }

        override fun isViewFromObject(
            view: View,
            `object`: Any
        ): Boolean {
            // An identity check works because instantiateItem returns the view as the key.
            return view === `object`
        }

    }

    fun initPageView() {
        for (i in views.indices) {
            val view: View = View.inflate(this,views[i], null)
            // Only the third page (index 2) is expected to hold the checkbox, the next button and
            // the policy text; findViewById here relies on that layout having these ids.
            if (i == 2){
                val cbPrivacy = view.findViewById<CheckBox>(R.id.cb_privacy)
                val btnNext = view.findViewById<Button>(R.id.btn_next)
                btnNext.setOnClickListener {
                   // Continuing needs the privacy checkbox ticked; otherwise a toast asks for it.
                   if (cbPrivacy.isChecked) {
                       goLogin()
                   } else {
                       toast(R.string.cb_privacy_unchecked)
                   }
                }
                val tvTip = view.findViewById<TextView>(R.id.tv_policy_tip)
                tvTip.text = setCheckDescriptionText()
                tvTip.movementMethod = LinkMovementMethod.getInstance()

            }

            mViewList.add(view)
        }
    }

    private fun goLogin() {
        // Marks the guide as read before leaving, then opens login in sign-up mode. finish()
        // removes this screen, so pressing back does not return to it.
        AppConfigManager.getInstance().setReadGuide()
        ARouter.getInstance().build("/login/loginPage")
            .withBoolean("isSignIn", false)
            .navigation()
        finish()

    }



    override fun initViewModel(): ViewModel? {
        return null
    }

    private fun setCheckDescriptionText(): SpannableString {
        val policy = getString(R.string.policy)
        val eula = getString(R.string.eula)
        val text = getString(R.string.guide_policy_eula)
        // The template receives the policy text first and the EULA text second.
        val fullText = String.format(text, policy, eula)
        val spannableStr = SpannableString(fullText)
        // Same range rule as for the EULA span below: the first match is used and 1 is added to
        // the inclusive last index. Fixed offsets are used when there is no match.
        val policyRange = Regex(policy).find(fullText)?.range
        val policyStart = policyRange?.first ?: 27
        val policyEnd = (policyRange?.last ?: 40) + 1
        spannableStr.setSpan(
            object : LoginClickableSpan(
                this@GuideActivity
            ) {
                override fun onClick(widget: View) {
                    // A VIEW intent with the privacy-policy URL from AppConfigManager lets the
                    // system choose which app opens it.
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val content_url =
                        Uri.parse(AppConfigManager.getInstance().privacyPolicy)
                    intent.data = content_url
                    startActivity(intent)
                }
            },
            policyStart,
            policyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Searched over the whole sentence, so the first occurrence of the EULA text is the one
        // that becomes a link.
        val eulaRange = Regex(eula).find(fullText)?.range
        val eulaStart = eulaRange?.first ?: 46
        val eulaEnd = (eulaRange?.last ?: 49) + 1
        spannableStr.setSpan(
            object : LoginClickableSpan(
                this@GuideActivity
            ) {
                override fun onClick(widget: View) {
                    // Works like the policy link, but uses the EULA URL from AppConfigManager.
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val content_url =
                        Uri.parse(AppConfigManager.getInstance().EULA)
                    intent.data = content_url
                    startActivity(intent)
                }
            },
            eulaStart,
            eulaEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Used together with the LinkMovementMethod set on tvTip, which is what makes both spans
        // respond to taps.
        return spannableStr
    }

}
