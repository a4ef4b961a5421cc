package com.ellerix.kidsguard.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.bean.FamilyPhoneBean
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api
import com.google.gson.Gson
import kotlinx.coroutines.launch

/** Adds allowed numbers to a device or changes one; editResult tells how it went. */
class PhoneEditViewModel : BaseViewModel() {
    val editResult = MutableLiveData<Boolean>()

    /** The child's phone book (batch add). */
    val phoneBook = MutableLiveData<List<FamilyPhoneBean>>()

    fun addNumber(deviceId: String, list: List<FamilyPhoneBean>) {
        showLoading()
        viewModelScope.launch { addNumberRequest(list, deviceId) }
    }

    /** Takes number before name, as the edit page passes them; the request wants name first. */
    fun updateNumber(id: String, number: String, name: String) {
        showLoading()
        viewModelScope.launch { updateNumberRequest(id, name, number) }
    }

    /** The phone book comes as one string: a JSON list of {name, number}. */
    fun getPhoneBook(deviceId: String) {
        showLoading()
        viewModelScope.launch {
            Api.with(MainApi::class.java).getPhoneBook(deviceId).success {
                phoneBook.value = Gson().fromJson(it.phone_book ?: "[]", Array<FamilyPhoneBean>::class.java).toList()
            }.error { _, msg -> toast(msg) }.finally { hideLoading() }
        }
    }
}
