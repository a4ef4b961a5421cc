/*
 * Binds a list of history locations into a timeline of rows, each showing a shortened time and an
 * address. onBindDataForItem picks a row style from the position (first, last or in between), and
 * the ViewHolder sets the connector lines, the enabled state and the texts to match. Only the
 * first row has its icon and texts enabled, which sets it apart from the rest. Binding is skipped
 * for null entries.
 */
package com.ellerix.kidsguard.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.base.BaseRecyclerViewAdapter
import com.ellerix.kidsguard.main.data.HomeDataBean
import com.ellerix.kidsguard.main.databinding.ItemHomePageHistoryBinding

class HomePageLocationAdapter(context: Context) :
    BaseRecyclerViewAdapter<HomeDataBean.HistoryLocations, HomePageLocationAdapter.ViewHolder>(
        context
    ) {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomePageHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindDataForItem(
        viewHolder: ViewHolder,
        position: Int,
        mData: List<HomeDataBean.HistoryLocations?>
    ) {
        val locations = mData[position]
        if (locations != null) {
            // Position 0 is checked before size-1, so a one-item list gets the first-row style
            // with onlyFirst true and no lines at all. With three items, positions 0, 1 and 2 get
            // first, center and bottom.
            when(position){
                0->{
                    viewHolder.setViewStatusFirst(locations.time, locations.address,mData.size == 1)
                }
                mData.size-1->{
                    viewHolder.setViewStatusBottom(locations.time, locations.address)
                }
                else->{
                    viewHolder.setViewStatusCenter(locations.time, locations.address)
                }
            }
        }
    }

    /**
     * Each setViewStatus method sets the visibility and enabled state of every view, not just the
     * ones that differ. A holder recycled from another position would otherwise keep that
     * position's look.
     */
    inner class ViewHolder(binding: ItemHomePageHistoryBinding) : RecyclerView.ViewHolder(binding.root) {


        val root = binding.root
        val vBottom = binding.vBottomLine
        val vTop = binding.vTopLine
        val ivStatus = binding.ivStatus
        val tvTime = binding.tvTime
        val tvLocation = binding.tvLocation


        /**
         * The top line is always hidden here, and the bottom line shows only when another row
         * follows.
         */
        fun setViewStatusFirst(time:String,address: String,onlyFirst:Boolean){
            if (onlyFirst){
                vBottom.visibility = View.GONE
            }else{
                vBottom.visibility = View.VISIBLE
            }
            vTop.visibility = View.GONE
            ivStatus.isEnabled = true
            tvTime.isEnabled = true
            tvLocation.isEnabled = true
            tvTime.text = formatTime(time)
            tvLocation.text = address
        }

        /**
         * A middle row shows lines on both sides, linking it to the rows above and below, and its
         * views are disabled.
         */
        fun setViewStatusCenter(time:String,address: String){
            vBottom.visibility = View.VISIBLE
            vTop.visibility = View.VISIBLE
            ivStatus.isEnabled = false
            tvTime.isEnabled = false
            tvLocation.isEnabled = false
            tvTime.text = formatTime(time)
            tvLocation.text = address
        }

        /**
         * The last row shows only its top line, since no row follows it.
         */
        fun setViewStatusBottom(time:String,address: String){
            vBottom.visibility = View.GONE
            vTop.visibility = View.VISIBLE
            ivStatus.isEnabled = false
            tvTime.isEnabled = false
            tvLocation.isEnabled = false
            tvTime.text = formatTime(time)
            tvLocation.text = address
        }

        // Keeps only the "hour:minute" part of a "date time" string
        fun formatTime(time:String):String{
            // Only the part after the first space is used. If that part is 14:30:15 the result is
            // 14:30, and if it is 14:30 it is returned as it is. A string with no space comes back
            // unchanged.
            val parts = time.split(" ")
            if (parts.size > 1){
                val timeParts = parts[1].split( ":")
                if (timeParts.size> 2){
                    return timeParts[0] + ":" + timeParts[1]
                }
                return parts[1]
            }
            return time
        }


    }




}
