/*
 * Shows a two-page message screen: a ViewPager whose page 0 is tied to the notifications tab and
 * page 1 to the hot tips tab. Selection stays in sync both ways, since tab clicks move the pager
 * and pager swipes restyle the tabs through the page listener. setRootLayout must run before
 * initView, because every view access goes through the binding it inflates. setHotTipsDotVissible
 * lets other code show or hide the red dot beside the hot tips tab.
 */
package com.ellerix.kidsguard.me.acivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.adapter.MessagesPagerAdapter
import com.ellerix.kidsguard.me.databinding.ActivityMessagesBinding
import com.ellerix.kidsguard.me.viewmodel.MessagesViewModel

@Route(path = RoutePath.Module_Me.MESSAGES_PAGE)
class MessagesActivity : BaseMVVMActivity() , View.OnClickListener {

    lateinit var mBinding : ActivityMessagesBinding
    private lateinit var mViewModel: MessagesViewModel
    /**
     * Built once per activity instance from the activity's fragment manager, and attached to the
     * pager in initView.
     */
    val adapter = MessagesPagerAdapter(supportFragmentManager)

    override fun setRootLayout(): View {
        mBinding= ActivityMessagesBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mViewModel = ViewModelProvider(this).get(MessagesViewModel::class.java)
        return mViewModel
    }

    override fun initView() {
        mBinding.llTitle.igBack.setOnClickListener(this);
        mBinding.llTitle.tvTitle.setText(R.string.messages_title)
        mBinding.tvHottips.setOnClickListener(this)
        mBinding.tvNotifications.setOnClickListener(this)
        // Starts with notifications highlighted to match page 0, which the pager shows first.
        mBinding.tvNotifications.isSelected= true

        mBinding.vpContent.adapter = adapter
        mBinding.vpContent.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Any position other than 0 is treated as the hot tips page.
                if (position == 0) {
                    mBinding.tvHottips.isSelected = false
                    mBinding.tvNotifications.isSelected = true
                } else {
                    mBinding.tvHottips.isSelected = true
                    mBinding.tvNotifications.isSelected = false
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.ig_Back -> {
                finish()
            }

            R.id.tv_notifications -> {
                // Clicking the tab that is already selected does nothing. Otherwise, changing
                // currentItem also fires onPageSelected, which applies the same selection states
                // again.
                if (v.isSelected) return
                v.isSelected = true
                mBinding.tvHottips.isSelected = false
                mBinding.vpContent.currentItem = 0
            }

            R.id.tv_hottips -> {
                if (v.isSelected) return
                v.isSelected = true
                mBinding.tvNotifications.isSelected = false
                mBinding.vpContent.currentItem = 1
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden dot takes no layout space.
     */
    fun setHotTipsDotVissible(b: Boolean) {
        if (b) {
            mBinding.vHottipsRedDot.visibility = View.VISIBLE
        } else {
            mBinding.vHottipsRedDot.visibility = View.GONE
        }
    }
}
