package service

import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.data.router.FireBaseCheckService
import com.ellerix.kidsguard.data.router.FireBaseReceiveService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives the push token and the push messages: the token goes to the server through
 * FireBaseManager, each message becomes a notification through the /main/firebase provider.
 */
class MyFirebaseService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        (ARouter.getInstance().navigation(FireBaseCheckService::class.java) as FireBaseManager).upLoadToken(token, this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        ARouter.getInstance().navigation(FireBaseReceiveService::class.java)
            .receiveMessage(message.data, message.notification?.title ?: "", message.notification?.body ?: "")
    }
}
