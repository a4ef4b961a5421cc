package com.ellerix.kidsguard.main.data

import androidx.lifecycle.MutableLiveData

/** Changes that pages other than the one making them must hear of. */
object GlobalLiveData {
    /** The allowed numbers changed: lists showing them reload. */
    val refreshPhoneList = MutableLiveData<Boolean>()
}
