/*
 * Shows a list of feature rows, each with an icon and a title, from the list passed in at
 * construction. Each row is inflated from its view binding and bound only from the item at its
 * position, with no click handling.
 */
package com.ellerix.kidsguard.pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.kidsguard.base.BaseRecyclerViewAdapter
import com.ellerix.kidsguard.pay.data.bean.PayFunctionBean
import com.ellerix.kidsguard.pay.databinding.ItemPayFunctionBinding

class PayFunctionAdapter(
    context: Context,
    list: MutableList<PayFunctionBean>
) : BaseRecyclerViewAdapter<PayFunctionBean, PayFunctionAdapter.ViewHolder>(context, list) {

    inner class ViewHolder(val binding: ItemPayFunctionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPayFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindDataForItem(
        vh: ViewHolder,
        position: Int,
        mData: List<PayFunctionBean>
    ) {
        val item = getItemBean(position)
        // icon is a drawable resource id, as setImageResource requires.
        vh.binding.ivIcon.setImageResource(item.icon)
        vh.binding.tvTitle.setText(item.title)
    }
}
