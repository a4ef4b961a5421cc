/*
 * Wraps the Mars xlog library: init opens the appender and installs Xlog as Log's implementation,
 * and i, e, w and d then forward to Log. A call that omits the tag builds one from its caller's
 * location.
 */
package com.ellerix.kidsguard.util.utils

import android.app.Application
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog

object XLog {

    fun SimpleInit(application: Application,isDebug: Boolean){
        // Both directories end in .klog, one under the app cache dir and one under the private
        // files dir.
        val cacheDir = application.cacheDir.toString() + "/.klog"
        val logDir =  application.filesDir.toString() + "/.klog"
        init(cacheDir,logDir,isDebug)
    }

    fun init(cachePath:String,logPath:String,isDebug: Boolean){
        // Non-debug runs log from LEVEL_INFO upward, so d output is dropped unless isDebug is
        // true.
        Xlog.open(true, if (isDebug) Xlog.LEVEL_DEBUG else Xlog.LEVEL_INFO,
            0, cachePath, logPath, "log",
            "1e99525787e1d52d7326900b24750f33d0b0ed6edf700bd9e7e0a69b1f6f306766fa8768ffb6412e4b6dabe7391c4d07e3c92750032d4d8baa067da26b8d80cc")
        if (isDebug) {
            Log.setConsoleLogOpen(true)
        } else {
            Log.setConsoleLogOpen(false)
        }
        Log.setLogImp(Xlog())
    }

    // 获取调用代码处的文件名 和行号
    private val fileLineMethod: String
        get() {
            // Frame 0 is this getter; frame 2 is read and formatted like [Main.kt | 42 |
            // onCreate].
            val traceElement = Exception().stackTrace[2]
            val toStringBuffer = StringBuffer("[")
                    .append(traceElement.fileName)
                    .append(" | ")
                    .append(traceElement.lineNumber)
                    .append(" | ")
                    .append(traceElement.methodName)
                    .append("]")
            return toStringBuffer.toString()
        }


    /**
     * Since tag comes first, a caller must name msg to get the default tag, as in i(msg = "x").
     */
    fun i(tag:String? = fileLineMethod,msg: String) {
        Log.i(tag, msg)
    }

    fun e(tag: String? = fileLineMethod, msg: String) {
        Log.e(tag, msg)
    }

    fun w(tag: String? = fileLineMethod, msg: String) {
        Log.w(tag, msg)
    }

    fun d(tag: String? = fileLineMethod, msg: String) {
        Log.d(tag, msg)
    }


    fun appExit() {
        Log.appenderClose()
    }


}
