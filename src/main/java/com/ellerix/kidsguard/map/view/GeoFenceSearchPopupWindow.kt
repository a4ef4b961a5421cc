package com.ellerix.kidsguard.map.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.map.data.bean.GeoCodingBean
import com.ellerix.kidsguard.map.databinding.ItemGeofenceSearchBinding
import com.ellerix.kidsguard.map.databinding.PopupwindowGeofenchSearchBinding

/** The places a search found, in a drop-down under the search field; a tap picks one. */
class GeoFenceSearchPopupWindow(context: Context) : PopupWindow(context) {

    fun interface onClick {
        fun onClick(features: GeoCodingBean.Features)
    }

    private val binding = PopupwindowGeofenchSearchBinding.inflate(LayoutInflater.from(context))
    private val places = mutableListOf<GeoCodingBean.Features>()
    private var listener: onClick? = null

    private inner class Row(val row: ItemGeofenceSearchBinding) : RecyclerView.ViewHolder(row.root)

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        binding.rvText.layoutManager = LinearLayoutManager(context)
        binding.rvText.adapter = object : RecyclerView.Adapter<Row>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Row(ItemGeofenceSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun getItemCount() = places.size

            override fun onBindViewHolder(holder: Row, position: Int) {
                val place = places[position]
                holder.row.tvName.text = place.place_name
                holder.row.root.setOnClickListener {
                    disMiss()
                    listener?.onClick(place)
                }
            }
        }
    }

    fun setOnItemClickListener(listener: onClick) {
        this.listener = listener
    }

    fun setData(data: List<GeoCodingBean.Features>, anchor: EditText) {
        places.clear()
        places.addAll(data)
        binding.rvText.adapter?.notifyDataSetChanged()
        if (!isShowing) showAsDropDown(anchor)
    }

    fun disMiss() {
        if (isShowing) dismiss()
    }
}
