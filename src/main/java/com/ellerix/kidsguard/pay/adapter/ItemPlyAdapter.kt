/*
 * Renders a list of purchasable products with one selected index that decides each row's
 * background and text color. When new data arrives, and on each row tap, itemClick receives the
 * selected index and product. A tap moves the selection and rebinds only the old and new rows.
 */
package com.ellerix.kidsguard.pay.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.kidsguard.base.BaseRecyclerViewAdapter
import com.ellerix.kidsguard.pay.R
import com.ellerix.kidsguard.pay.data.bean.ProductDataBean
import com.ellerix.kidsguard.pay.databinding.ItemPayBinding

class ItemPlyAdapter(context: Context, private val itemClick: (Int, ProductDataBean.ProductData?) -> Unit) :
    BaseRecyclerViewAdapter<ProductDataBean.ProductData, ItemPlyAdapter.ViewHolder>(context) {

    inner class ViewHolder(val binding: ItemPayBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Strike-through is applied once per holder, so binding never has to set it again.
            binding.tvPayOriginal.paintFlags = binding.tvPayOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Starts at the first row, and setListData here leaves it unchanged.
     */
    var mSelectPosition = 0

    override fun setListData(listData: List<ProductDataBean.ProductData>) {
        super.setListData(listData)
        // Reports the current selection for the new data; getSelectedItem gives null when the list
        // is empty or the index is past its end.
        itemClick.invoke(mSelectPosition, getSelectedItem())
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindDataForItem(
        vh: ViewHolder,
        position: Int,
        mData: List<ProductDataBean.ProductData>
    ) {
        val itemBean = getItemBean(position)
        vh.binding.tvName.text = itemBean.name
        vh.binding.tvPayPrice.text = String.format(mContext.getString(R.string.unit_price), itemBean.average_price.toString())
        vh.binding.tvPayReal.text = "$"+itemBean.price
        vh.binding.tvPayOriginal.text = "$"+itemBean.original_price
        // Hides the original price when it equals the sale price, for example 9.99 and 9.99, since
        // there is no discount to show.
        vh.binding.tvPayOriginal.visibility = if (itemBean.price == itemBean.original_price) View.GONE else View.VISIBLE
        vh.binding.tvSave.text = itemBean.description ?: ""
        vh.binding.tvSave.visibility = if (TextUtils.isEmpty(itemBean.description)) View.GONE else View.VISIBLE
        // The selected row gets the highlighted background, stroke and text color; every other row
        // is reset, because recycled holders may keep a previous row's styling.
        val resId = if (mSelectPosition == position) {
            vh.binding.root.setBackgroundResource(R.drawable.shape_pay_item_selected)
            vh.binding.viewClick.setBackgroundResource(R.drawable.shape_pay_item_selected_stroke)
            R.color.vip_dialog_buy_text
        } else {
            vh.binding.root.setBackgroundResource(R.drawable.shape_pay_item_unselected)
            vh.binding.viewClick.setBackgroundResource(R.color.tran)
            R.color.vip_dialog_text
        }
        updateTextColor(resId, vh.binding.tvName, vh.binding.tvPayPrice, vh.binding.tvPayReal, vh.binding.tvPayOriginal)
        vh.binding.viewClick.setOnClickListener {
            // The old index is saved first so that both the old and the new row are rebound and
            // their highlight is swapped.
            val old = mSelectPosition
            mSelectPosition = position
            notifyItemChanged(old)
            notifyItemChanged(mSelectPosition)
            itemClick.invoke(position, itemBean)
        }
    }

    private fun updateTextColor(colorResId: Int, vararg tvs: TextView) {
        tvs.forEach { it.setTextColor(mContext.resources.getColor(colorResId)) }
    }

    fun getSelectedItem(): ProductDataBean.ProductData? {
        return if (mSelectPosition >= 0 && mSelectPosition < itemCount) {
            getItemBean(mSelectPosition)
        } else {
            null
        }
    }

}
