package standin.core;

import com.sytevel.trace.lib.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Replaces the natives of com.sytevel.trace.lib.Log (the native core's file log): lines at or
 * above the set level are appended to the log file, "time LEVEL message".
 */
@Implements(Log.class)
public class ShadowCoreLog {
    private static File file;
    private static int level = Log.LEVEL_DEBUG;

    /** The file is logFileName when that is a full path, else logFileName inside directoryPath. */
    @Implementation
    protected static synchronized void initLog(String directoryPath, String logFileName) {
        File name = new File(logFileName);
        file = name.isAbsolute() ? name : new File(directoryPath, logFileName);
    }

    @Implementation
    protected static synchronized void shutdownLog() {
        file = null;
    }

    @Implementation
    protected static synchronized void setLogLevel(int logLevel) {
        level = logLevel;
    }

    @Implementation
    protected static void debug(String msg) {
        write(Log.LEVEL_DEBUG, "DEBUG", msg);
    }

    @Implementation
    protected static void info(String msg) {
        write(Log.LEVEL_INFO, "INFO", msg);
    }

    @Implementation
    protected static void warn(String msg) {
        write(Log.LEVEL_WARN, "WARN", msg);
    }

    @Implementation
    protected static void error(String msg) {
        write(Log.LEVEL_ERROR, "ERROR", msg);
    }

    @Implementation
    protected static void critical(String msg) {
        write(Log.LEVEL_CRITICAL, "CRITICAL", msg);
    }

    private static synchronized void write(int lineLevel, String tag, String msg) {
        if (file == null || lineLevel < level) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(time + " " + tag + " " + msg + "\n");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static synchronized void reset() {
        file = null;
        level = Log.LEVEL_DEBUG;
    }
}
