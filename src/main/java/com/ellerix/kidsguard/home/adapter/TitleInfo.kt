package com.ellerix.kidsguard.home.adapter

import com.ellerix.kidsguard.home.data.TypedItem

/** A group title row of the app picker: the group's name and how many apps it has. */
class TitleInfo(val count: Int, val name: String) : TypedItem() {
    init {
        itemType = 1
    }
}
