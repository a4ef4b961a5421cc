// Stand-in for Tencent mars xlog's Log (not served by any registry): the members the app calls.
// Messages go to the installed LogImp (Xlog's file appender) and, when console output is on, to android.util.Log.
package com.tencent.mars.xlog;

public class Log {

    public interface LogImp {
        void write(int level, String tag, String msg);

        void close();
    }

    private static LogImp logImp;
    private static boolean consoleLogOpen;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.close();
        }
    }

    public static void d(String tag, String msg) {
        write(Xlog.LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Xlog.LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Xlog.LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Xlog.LEVEL_ERROR, tag, msg);
    }

    private static void write(int level, String tag, String msg) {
        if (logImp != null) {
            logImp.write(level, tag, msg);
        }
        if (consoleLogOpen) {
            android.util.Log.println(level + 2, tag, msg);
        }
    }
}
