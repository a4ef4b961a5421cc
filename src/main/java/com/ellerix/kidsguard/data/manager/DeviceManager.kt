/*
 * Holds the device list and the selected device in two LiveData fields and mirrors both into a
 * key-value store as Moshi JSON, finishing each write with sync(). The init block loads both from
 * the store when the single instance is built. setDeviceList is the main entry: it publishes and
 * saves the list, then re-selects the current device by device_code or picks the first entry,
 * while an empty or null list clears both. Updates use setValue on the main thread and postValue
 * elsewhere, so readers may see the old value until the post is delivered.
 */
package com.ellerix.kidsguard.data.manager

import android.os.Looper.getMainLooper
import androidx.lifecycle.MutableLiveData
import com.ellerix.kidsguard.data.application.BaseApplication
import com.ellerix.kidsguard.data.bean.Device
import com.ellerix.kidsguard.data.data.store.createStore
import com.ellerix.kidsguard.net.util.sMoshi
import com.squareup.moshi.Types
import java.lang.Thread.currentThread
import kotlin.LazyThreadSafetyMode

class DeviceManager private constructor() {
    private val mDeviceStore by lazy {
        createStore(BaseApplication.appContext,"userDevice")
    }

    /**
     * Null after clearDeviceList; init loads an empty list instead of null when nothing is stored,
     * and hasDevice() is false in both cases.
     */
    private val mDeviceList = MutableLiveData<List<Device>>()

    private val mCurrentDevice = MutableLiveData<Device?>()

    /**
     * A missing or blank entry, or JSON that decodes to null, yields an empty list rather than
     * null.
     */
    private fun getStoreDeviceList(): MutableList<Device> {
        val deviceBeans = ArrayList<Device>()
        val text = mDeviceStore.getString(DEVICE_LIST, null)
        if (!text.isNullOrBlank()) {
            val devices = if (text.isBlank()) {
                emptyList()
            } else {
                with(sMoshi) {
                    val type = Types.newParameterizedType(
                        MutableList::class.java, Device::class.java
                    )
                    adapter<List<Device>>(type).fromJson(text) ?: emptyList()
                }
            }
            deviceBeans.addAll(devices)
        }
        return deviceBeans
    }

    /**
     * The ?: "" stores an empty string if toJson returns null, and getStoreDeviceList reads that
     * back as an empty list.
     */
    private fun setStoreDeviceList(deviceBeans: List<Device>) {
        mDeviceStore.edit()
            .putString(DEVICE_LIST, with(sMoshi) {
                adapter(List::class.java).toJson(deviceBeans)
            } ?: "")
            .sync()
    }

    private fun removeStoreDeviceList() {
        mDeviceStore.edit()
            .remove(DEVICE_LIST)
            .sync()
    }

    private fun removeStoreCurrentDevice() {
        mDeviceStore.edit()
            .remove(DEVICE_CURRENT)
            .sync()
    }


    /**
     * Returns null when nothing is saved; otherwise it returns whatever the Device adapter
     * decodes.
     */
    private fun getStoreCurrentDevice(): Device? {
        val text = mDeviceStore.getString(DEVICE_CURRENT, null)
        if (!text.isNullOrBlank()) {
            return sMoshi.adapter<Device>(Device::class.java).fromJson(text)
        }
        return null
    }

    /**
     * For a null device the let block is skipped, and null is passed to putString.
     */
    private fun setStoreCurrentDevice(deviceBeans: Device?) {
        mDeviceStore.edit()
            .putString(
                DEVICE_CURRENT,
                deviceBeans?.let { sMoshi.adapter<Device>(Device::class.java).toJson(it) ?: "" }
            )
            .sync()
    }

    companion object {
        private const val DEVICE_CURRENT = "CACHE_DEVICE_CURRENT"
        private const val DEVICE_LIST = "CACHE_DEVICE_LIST"

        @get:JvmName("instance")
        val instance: DeviceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceManager() }

        @JvmStatic
        fun getInstance(): DeviceManager = instance
    }

    /**
     * Renamed on the JVM so these property accessors do not clash with
     * getCurrentDevice()/setCurrentDevice() and the list methods.
     */
    @get:JvmName("currentDeviceValue")
    @set:JvmName("currentDeviceValue")
    var currentDevice: Device?
        get() = getCurrentDevice()
        set(value) = setCurrentDevice(value)

    @get:JvmName("deviceListValue")
    @set:JvmName("deviceListValue")
    var deviceList: List<Device>?
        get() = getDeviceList()
        set(value) = setDeviceList(value)

    @get:JvmName("deviceListLiveDataValue")
    val deviceListLiveData get() = getDeviceListLiveData()

    @get:JvmName("currentDeviceLiveDataValue")
    val currentDeviceLiveData get() = getCurrentDeviceLiveData()

    fun getDeviceListLiveData(): MutableLiveData<List<Device>> {
        return mDeviceList
    }

    fun getDeviceList(): List<Device>? {
        return mDeviceList.value
    }

    fun getCurrentDeviceLiveData(): MutableLiveData<Device?> {
        return mCurrentDevice
    }

    fun getCurrentDevice(): Device? {
        return mCurrentDevice.value
    }

    fun setCurrentDevice(device: Device?) {
        // LiveData allows setValue only on the main thread, so other threads post instead; the
        // store write below happens at once in both cases.
        if (getMainLooper().thread != currentThread()) {
            mCurrentDevice.postValue(device)
        } else {
            mCurrentDevice.value = device
        }
        setStoreCurrentDevice(device)
    }

    /**
     * Selects the first entry whose device_id matches; a null id, no loaded list or no match
     * leaves the selection unchanged.
     */
    fun setCurrentDevice(deviceid: Int?) {
        if (deviceid == null) return
        mDeviceList.value?.run {
            for (device in this) {
                if (deviceid == device.device_id) {
                    setCurrentDevice(device)
                    return
                }
            }
        }
    }

    fun setCurrentDevice(deviceCode: String) {
        mDeviceList.value?.run {
            for (device in this) {
                if (deviceCode == device.device_code) {
                    setCurrentDevice(device)
                    return
                }
            }
        }
    }

    /**
     * Linear search by device_code; returns null when nothing matches or no list is loaded.
     */
    fun getDevice(deviceCode : String) : Device?{
        mDeviceList.value?.run {
            for (device in this) {
                if (deviceCode == device.device_code) {
                    return device
                }
            }
        }
        return null
    }

    /**
     * Example: list [A(id 1), B(id 2)] with A selected; removeDevice(1) drops A, clears the
     * selection, picks B, then saves the list and the selection. Only the first entry with that id
     * is removed. If the last device goes, setDeviceList clears everything and
     * setCurrentDevice(null) keeps the selection empty.
     */
    fun removeDevice(deviceId: Int) {
        var currentDevice = getCurrentDevice()
        if (currentDevice?.device_id == deviceId) {
            currentDevice = null
        }
        val deviceList = ArrayList<Device>()
        getDeviceList()?.run {
            deviceList.addAll(this)
        }
        var index = 0
        var count = deviceList.size
        while (index < count) {
            if (deviceList[index].device_id == deviceId) {
                deviceList.removeAt(index)
                break
            }
            index++
        }
        // Falls back to the first remaining device when the removed device was selected or nothing
        // was selected.
        if (currentDevice == null && deviceList.size > 0) {
            currentDevice = deviceList[0]
        }
        setDeviceList(deviceList)
        setCurrentDevice(currentDevice)
    }

    fun hasDevice() : Boolean{
        val list= mDeviceList.value?:return false
        return list.isNotEmpty()
    }

    fun setDeviceList(deviceList: List<Device>?) {
        // Clears the selection first, then the list, in both the store and LiveData.
        if (deviceList == null || deviceList.isEmpty()) {
            clearCurrentDevice()
            clearDeviceList()
            return
        }
        if (getMainLooper().thread != currentThread()) {
            mDeviceList.postValue(deviceList)
        } else {
            mDeviceList.value = deviceList
        }
        setStoreDeviceList(deviceList)
        // Still the previous selection here. Matching by device_code swaps in the object from the
        // new list, so updated fields get published. If no entry matches, or nothing was selected,
        // the first device of the new list is selected.
        val currentDevice = mCurrentDevice.value
        if (currentDevice != null) {
            for (device in deviceList) {
                if (device.device_code == currentDevice.device_code) {
                    setCurrentDevice(device)
                    return
                }
            }
        }
        setCurrentDevice(deviceList[0])
    }

    fun clearDeviceList(){
        removeStoreDeviceList()
        if (getMainLooper().thread!=currentThread()){
            mDeviceList.postValue(null)
        }else{
            mDeviceList.value=null
        }
    }

    fun clearCurrentDevice(){
        removeStoreCurrentDevice()
        if (getMainLooper().thread!=currentThread()){
            mCurrentDevice.postValue(null)
        }else{
            mCurrentDevice.value=null
        }
    }

    fun updateDeviceInfo(deviceBeans: List<Device>) {
        setDeviceList(deviceBeans)
    }

    /**
     * setValue is called directly, so the first access to instance must happen on the main thread.
     */
    init {
        mDeviceList.value = getStoreDeviceList()
        mCurrentDevice.value = getStoreCurrentDevice()
    }


}
