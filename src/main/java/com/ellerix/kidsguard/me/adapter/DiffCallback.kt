package com.ellerix.kidsguard.me.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ellerix.kidsguard.me.data.NotificationBean

/**
 * Notifications are the same item by id; a seen mark or new text redraws it.
 */
class DiffCallback : DiffUtil.ItemCallback<NotificationBean.Notification>() {
    override fun areItemsTheSame(oldItem: NotificationBean.Notification, newItem: NotificationBean.Notification) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NotificationBean.Notification, newItem: NotificationBean.Notification) =
        oldItem.is_see == newItem.is_see && oldItem.title == newItem.title && oldItem.content == newItem.content
}
