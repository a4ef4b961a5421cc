/*
 * This service is registered under an ARouter path. It fetches the current Firebase Messaging
 * token, stores it in the "firebase" preferences file and posts it to the server through FbApi.
 * checkTokenUploadStatus starts the chain, upLoadToken saves the token and then uploads it off the
 * main thread, and the upload result is recorded as a boolean under tokenUploadStatus.
 */
package service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.ellerix.kidsguard.data.router.FireBaseCheckService
import com.ellerix.kidsguard.net.Api
import data.FbApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = RoutePath.Module_Firebase.MANAGER)
class FireBaseManager : FireBaseCheckService {
    private val shareName = "firebase"
    private val tokenKey = "token"
    private val tokenUploadStatus = "tokenUploadStatus"
    /**
     * Set by each save method just before use, so it holds a value only after a first write.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * 保存Token到本地SP
     */
    private fun saveTokenToLocal(context: Context,token:String){
        // apply queues the write asynchronously and returns before it reaches disk.
        sharedPreferences = context.getSharedPreferences(shareName, Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putString(tokenKey, token)
        edit.apply()
    }

    /**
     * 保存提交Token上传结果
     */
     fun saveTokenUploadStatus(context: Context, hadUpload: Boolean) {
        sharedPreferences = context.getSharedPreferences(shareName, Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putBoolean(tokenUploadStatus, hadUpload)
        edit.apply()
    }


    /**
     * 保存token到本地并提交至服务器
     */
     fun upLoadToken(token: String, context: Context) {
        //保存数据到本地
       saveTokenToLocal(context,token)
        //提交至服务器
        MainScope().launch {
            // The network call runs on the IO dispatcher inside a new MainScope coroutine, so
            // upLoadToken returns before the upload finishes.
            withContext(Dispatchers.IO) {
                val api = Api.with(FbApi::class.java)
                // A thrown exception records false, and return@withContext skips the result check
                // below.
                val result = try {
                    api.setToken(token)
                } catch (e: Exception) {
                    saveTokenUploadStatus(context,false)
                    Log.e(
                        "MyFirebaseService",
                        "fibase推送注册失败：" + e.message
                    )
                    return@withContext
                }
                // Only code 200 counts as success; any other code records false and logs
                // result.msg.
                if (result.code == 200) {
                    //保存Token提交状态
                    saveTokenUploadStatus(context,true)
                    Log.e(
                        "MyFirebaseService",
                        "fibase推送注册成功"
                    )
                } else {
                    saveTokenUploadStatus(context,false)
                    Log.e(
                        "MyFirebaseService",
                        "fibase推送注册失败：" + result.msg
                    )
                }
            }
        }
    }

    /**
     * 获取当前Firebase token并提交至服务器
     */
    override fun checkTokenUploadStatus(context: Context) {
        // Does not read the stored status: each call fetches the token asynchronously and uploads
        // it again, while a failed task or a null token does nothing.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener<String?> { task ->
                // token 提交到服务器
                if (task.isSuccessful) {
                    val token = task.getResult()
                    if (token != null) {
                        upLoadToken(token, context)
                    }
                }
            })
    }

    override fun init(context: Context) {

    }

}
