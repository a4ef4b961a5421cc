/*
 * RecyclerView adapter that shows each suggested email address string as one row, binding the
 * string to the row's title view.
 */
package com.ellerix.kidsguard.login.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.base.BaseRecyclerViewAdapter
import com.ellerix.kidsguard.login.databinding.ItemMailBoxNameBinding

class MailBoxAdapter(context: Context) : BaseRecyclerViewAdapter<String, MailBoxAdapter.ViewHolder>(context) {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates without attaching to the parent, since RecyclerView attaches the row itself.
        return ViewHolder(ItemMailBoxNameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindDataForItem(viewHolder: ViewHolder, position: Int, mData: MutableList<String>) {
        // Reads the string for this position from the adapter's own list; the passed list is not
        // used.
        viewHolder.binding.tvTitle.text = getItemBean(position)
    }

    inner class ViewHolder(val binding: ItemMailBoxNameBinding) : RecyclerView.ViewHolder(binding.root)
}
