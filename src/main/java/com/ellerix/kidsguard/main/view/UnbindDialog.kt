package com.ellerix.kidsguard.main.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.data.bean.Device
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.databinding.DialogUnbindBinding
import com.ellerix.kidsguard.main.databinding.ItemUnbindDialogBinding

/**
 * Lists the bound devices; confirm hands the one picked to mOkInvoke.
 */
class UnbindDialog(activity: Activity) : Dialog(activity, R.style.dialogstyle) {
    private val mBinding = DialogUnbindBinding.inflate(layoutInflater)
    private var devices: List<Device> = emptyList()
    private var selected = 0
    private var mOkInvoke: ((Device) -> Unit)? = null

    fun setMOkInvoke(okInvoke: (Device) -> Unit) {
        mOkInvoke = okInvoke
    }

    fun setData(list: List<Device>) {
        devices = list
        selected = 0
        mBinding.rvDevice.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        mBinding.rvDevice.layoutManager = LinearLayoutManager(context)
        mBinding.rvDevice.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemUnbindDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun getItemCount() = devices.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = ItemUnbindDialogBinding.bind(holder.itemView)
                item.tvDeviceName.text = devices[position].monitor_name
                item.cbSelect.isChecked = position == selected
                item.llItem.setOnClickListener {
                    selected = holder.bindingAdapterPosition
                    notifyDataSetChanged()
                }
            }
        }
        mBinding.btnCancel.setOnClickListener { dismiss() }
        mBinding.btnConfirm.setOnClickListener {
            dismiss()
            devices.getOrNull(selected)?.let { mOkInvoke?.invoke(it) }
        }
    }
}
