package com.ellerix.kidsguard.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ellerix.kidsguard.base.BaseViewModel

/** Deletes several allowed numbers at once (deleteNumberRequest beside it); no screen uses it. */
class PhoneBatchDeleteViewModel : BaseViewModel() {
    val deleteResult = MutableLiveData<Boolean>()
}
