/*
 * Feeds an AdapterView with home tool entries, each drawn with a name, an icon and an optional VIP
 * badge. replaceData loads the list, and the isVip flag decides whether the badges of VIP tools
 * are hidden. setLocked changes the shared HomeTool.LOCK_SCREEN object itself before refreshing. A
 * tap on an entry is passed to onClickTool with that tool.
 */
package com.ellerix.kidsguard.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.data.HomeTool
import com.ellerix.kidsguard.main.databinding.ItemHomePageToolAndroidBinding

class HomePageToolAdapter(val mContext: Context) : BaseAdapter() {

    /**
     * This is the adapter's own list: replaceData clears and refills it, so later changes to the
     * caller's list do not show here.
     */
    private val mHomeToolList = ArrayList<HomeTool>()

    var onClickTool : ((HomeTool)-> Unit)? = null

    private var isVip = false

    fun replaceData(HomeTools: List<HomeTool>) {
        mHomeToolList.clear()
        mHomeToolList.addAll(HomeTools)
        notifyDataSetChanged()
    }



    override fun getCount(): Int {
        return mHomeToolList.size
    }

    override fun getItem(position: Int): Any {
        return mHomeToolList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A new binding is inflated on every call and convertView is not used, so each call builds
        // a fresh row.
        val binding = ItemHomePageToolAndroidBinding.inflate(LayoutInflater.from(mContext),parent,false)
        val holder = AndroidViewHolder(binding)

        holder.tvItemToolName.setText(mHomeToolList[position].nameId)
        holder.ivItemToolPic.setImageResource(mHomeToolList[position].resId)

        // The badge shows only for a VIP tool while isVip is false. A VIP tool with isVip true, or
        // any non-VIP tool, has its badge gone.
        if (mHomeToolList[position].isVipTool) {
            holder.ivItemToolVip.visibility = View.VISIBLE
            if (isVip){
                holder.ivItemToolVip.visibility = View.GONE
            }
        } else {
            holder.ivItemToolVip.visibility = View.GONE
        }

        holder.root.setOnClickListener {
            onClickTool?.invoke(mHomeToolList[position])
        }


        return holder.root
    }


    inner class AndroidViewHolder(binding: ItemHomePageToolAndroidBinding){

        val root = binding.root
        val ivItemToolPic = binding.ivItemToolPic
        val tvItemToolCenterText = binding.tvItemToolCenterText
        val tvItemToolName = binding.tvItemToolName
        val ivItemToolVip = binding.ivItemToolVip
    }



    /**
     * The locked state is read back from the name resource that setLocked assigns, not from a
     * separate flag.
     */
    fun isLocked(): Boolean {
        return HomeTool.LOCK_SCREEN.nameId == R.string.lock_screen_locked
    }

    /**
     * This changes fields of HomeTool.LOCK_SCREEN, so every list holding that object shows the new
     * icon and text once it redraws.
     */
    fun setLocked(isLocked: Boolean) {
        if (isLocked) {
            HomeTool.LOCK_SCREEN.resId = R.drawable.ic_home_icon_lock_n
            HomeTool.LOCK_SCREEN.nameId = R.string.lock_screen_locked
        } else {
            HomeTool.LOCK_SCREEN.resId = R.drawable.ic_home_icon_lock
            HomeTool.LOCK_SCREEN.nameId = R.string.lock_screen
        }
        notifyDataSetChanged()
    }

    fun isVip(): Boolean {
        return isVip
    }

    /**
     * Only the flag is stored here, with no refresh, so badges change on the next redraw.
     * setVipIsVisibility stores the flag and refreshes at once.
     */
    fun setVip(isVip: Boolean) {
        this.isVip = isVip
    }

    fun setVipIsVisibility(isVip: Boolean) {
        this.isVip = isVip
        notifyDataSetChanged()
    }

}
