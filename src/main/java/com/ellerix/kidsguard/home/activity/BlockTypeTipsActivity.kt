/*
 * Shows three tip paragraphs, each built by inserting a heading string into a format string and
 * then styling the heading's characters. initView sets the toolbar title with a back action that
 * calls finish, then calls setBold once per TextView. No view model is used, so initViewModel
 * returns null.
 */
package com.ellerix.kidsguard.home.activity

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.databinding.ActivityBlockTypeTipsBinding

class BlockTypeTipsActivity: BaseMVVMActivity() {
    private val mBinding by lazy { ActivityBlockTypeTipsBinding.inflate(layoutInflater) }

    override fun setRootLayout(): ConstraintLayout {
        return mBinding.root;
    }

    override fun initViewModel(): Nothing? {
        return null;
    }

    override fun initView() {
        mBinding.toolbarTitle.init(R.string.block_type_titles) {
            finish()
        }

        // Each pair is a heading resource and a format resource whose placeholder receives that
        // heading.
        var str1 = getString(R.string.block_type_block_head)
        var str2 = getString(R.string.block_type_block)
        setBold(str1, str2, mBinding.tvBlock)

        val strSBlock1 = getString(R.string.block_type_s_block_head)
        val strSBlock2 = getString(R.string.block_type_s_block)
        setBold(strSBlock1, strSBlock2, mBinding.tvSBlock)

        val str3 = getString(R.string.block_type_s_type_head)
        val str4 = getString(R.string.block_type_s_type)
        setBold(str3, str4, mBinding.tvSAccess)
    }

    // Formats str2 with str1 and highlights the leading str1 part in bold and dark color.
    fun setBold(str1: String, str2: String, tv: TextView) {
        // The spans below cover indices 0 until str1.length, so this assumes the format string
        // puts its argument at the very start. For example, heading "Block" (5 chars) in "%s:
        // stops apps" gives "Block: stops apps", and characters 0..5 are styled.
        val concat = String.format(str2, str1)
        val spannableString = SpannableString(concat)

        val boldSpan = StyleSpan(Typeface.BOLD)
        // The exclusive-exclusive flag keeps the span from growing if text is later inserted at
        // either end of the range.
        spannableString.setSpan(boldSpan, 0, str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.black_333))
        // The color span uses the same range as the bold span, so the heading is both bold and
        // dark.
        spannableString.setSpan(colorSpan, 0, str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv.text = spannableString
    }
}
