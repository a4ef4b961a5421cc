/*
 * Binds each PermissionStatus row to a title and a status icon in the item_permission layout. On
 * every row bind, convert writes the name to tv_name and picks a drawable for iv_state through two
 * small helpers.
 */
package com.ellerix.kidsguard.me.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.data.PermissionStatus

class ChildPermissionAdapter : BaseAdapter<PermissionStatus>(R.layout.item_permission) {
    override fun convert(helper: BaseViewHolder,permissionStatus: PermissionStatus?) {
        permissionStatus?.apply {
            val title = name
            fillTitle(helper, title)
            // open picks the icon: 0 is error, 1 is init and 2 is success. Any other value sets no
            // icon, so the view keeps whatever it last showed.
            when(open){
                0->{
                    fillIcon(helper,
                        R.drawable.ic_permission_error
                    )
                }
                1->{
                    fillIcon(helper,R.drawable.ic_permission_init)
                }
                2->{
                    fillIcon(helper,R.drawable.ic_permission_success)
                }
            }
        }
    }
    private fun fillIcon(helper: BaseViewHolder,@DrawableRes icon:Int){
        helper.getView<ImageView>(R.id.iv_state).setImageResource(icon)
    }
    private fun fillTitle(helper: BaseViewHolder,title:String){
        helper.getView<TextView>(R.id.tv_name).text = title
    }
}
