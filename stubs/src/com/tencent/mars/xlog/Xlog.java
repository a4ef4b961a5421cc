// Stand-in for Tencent mars xlog's Xlog appender (not served by any registry): plain text lines,
// at or above the opened level, appended to <logDir>/<prefix>_<yyyyMMdd>.xlog. No compression or encryption.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    private static int level = LEVEL_INFO;
    private static File logDir;
    private static String prefix = "log";

    public static void open(boolean isLoadLib, int logLevel, int mode, String cacheDir, String logPath,
                            String namePrefix, String pubKey) {
        level = logLevel;
        logDir = new File(logPath);
        logDir.mkdirs();
        prefix = namePrefix;
    }

    @Override
    public synchronized void write(int logLevel, String tag, String msg) {
        if (logDir == null || logLevel < level) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(logDir, prefix + "_" + day + ".xlog"), true)) {
            writer.write(time + " " + logLevel + " " + tag + " " + msg + "\n");
        } catch (IOException ignored) {
            // logging never breaks the caller
        }
    }

    @Override
    public void close() {
        logDir = null;
    }
}
