package com.ellerix.kidsguard.data.websocket

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.ellerix.kidsguard.data.application.BaseApplication
import com.ellerix.kidsguard.net.Api
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * The live link to the current child device: a WebSocket to the server, which relays messages
 * between this app and the device. A changed rule is announced (type, e.g. "set_geofence") so that
 * the device reloads it; what the device sends (e.g. "using_app") reaches the observers.
 */
object RuleUpdateHelper {
    /**
     * A message from a child device (deviceId is its device code).
     */
    class Msg(val type: String, val deviceId: String, val json: String)

    private const val URL = "wss://api2.host.example/websocket"
    private const val KEY_MSG = "rule_update_msg"
    private const val CONNECT_TIMEOUT_MS = 10_000L

    private val client by lazy { OkHttpClient() }
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var socket: WebSocket? = null
    private var connected = false
    private var deviceCode = ""
    private val pending = mutableListOf<String>()
    private val onOpen = mutableListOf<() -> Unit>()
    private var listening = false

    fun switchDevice(deviceCode: String) {
        if (deviceCode == this.deviceCode && socket != null) return
        this.deviceCode = deviceCode
        connect()
    }

    /**
     * Tells the device that rules of this type changed; dropped while not connected.
     */
    fun postData(type: String) {
        if (connected) socket?.send(message(type))
    }

    /**
     * Like postData, but kept until the link is up.
     */
    fun postStickyData(type: String) {
        synchronized(pending) { if (connected) socket?.send(message(type)) else pending.add(message(type)) }
    }

    /**
     * onConnected once the link to the device is up, else onTimeout (on a background thread).
     */
    fun connectTimeout(deviceCode: String, onConnected: () -> Unit, onTimeout: () -> Unit) {
        if (connected && deviceCode == this.deviceCode) {
            onConnected()
            return
        }
        var done = false
        val timeout = Thread {
            Thread.sleep(CONNECT_TIMEOUT_MS)
            synchronized(onOpen) { if (!done) { done = true; onTimeout() } }
        }
        synchronized(onOpen) { onOpen.add { if (!done) { done = true; onConnected() } } }
        timeout.isDaemon = true
        timeout.start()
        this.deviceCode = deviceCode
        connect()
    }

    fun observer(owner: LifecycleOwner, observer: (Msg) -> Unit) {
        LiveEventBus.get(KEY_MSG, Msg::class.java).observe(owner) { observer(it) }
    }

    private fun message(type: String) = JSONObject().put("type", type).put("device_code", deviceCode).toString()

    private fun connect() {
        if (!listening) {
            listening = true
            // a new network brings the link back
            NetworkChangeManager().startListen(BaseApplication.appContext) { if (it.type == 1 && !connected) connect() }
        }
        socket?.cancel()
        connected = false
        val request = Request.Builder().url("$URL?device_code=$deviceCode")
            .header("Monimaster-Token", Api.token)
            .header("Monimaster-Device-Code", Api.getDeviceCode())
            .build()
        socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(pending) { connected = true; pending.forEach { webSocket.send(it) }; pending.clear() }
                synchronized(onOpen) { onOpen.forEach { it() }; onOpen.clear() }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val json = JSONObject(text)
                val msg = Msg(json.optString("type"), json.optString("device_code"), json.optString("data"))
                handler.post { LiveEventBus.get(KEY_MSG, Msg::class.java).post(msg) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // A link cancelled by connect() may end after the new one is up.
                if (socket === webSocket) { connected = false; socket = null }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // A link cancelled by connect() may end after the new one is up.
                if (socket === webSocket) { connected = false; socket = null }
            }
        })
    }
}
