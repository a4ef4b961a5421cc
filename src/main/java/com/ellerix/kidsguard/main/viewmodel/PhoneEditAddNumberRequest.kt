/*
 * Turns a list of FamilyPhoneBean into JSON with Gson and sends it with a device id through
 * MainApi's addNumber for PhoneEditViewModel. The outcome is posted to editResult as true or
 * false.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.google.gson.Gson
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.bean.FamilyPhoneBean
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

suspend fun PhoneEditViewModel.addNumberRequest(list: List<FamilyPhoneBean>, deviceId:String){
    list.let {
        // The whole list goes out as one JSON array string, so an empty list is sent as "[]".
        val jsonStr = Gson().toJson(it)
        Api.with(MainApi::class.java)
                .addNumber(deviceId,jsonStr)
                .success {
                    editResult.postValue(true)
                }
                .error { _, msg ->
                    editResult.postValue(false)
                    toast(msg)
                }
                .finally {
                    hideLoading()
                }
    }
}
