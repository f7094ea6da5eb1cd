package app.barcode;

import android.content.Context;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holder of the app's own logger (the native core logs through com.sytevel.trace.lib.Log).
 */
public final class LoggerHub {
    public static final Logger logger = Logger.getLogger("trace");

    /**
     * Sends the logger's lines to the given handler; a second call keeps the first handler.
     */
    public static synchronized void init(Context context, Handler handler) {
        if (logger.getHandlers().length == 0) {
            logger.setUseParentHandlers(false);
            logger.addHandler(handler);
        }
    }

    public static void logException(String message, Throwable e) {
        logger.log(Level.WARNING, message, e);
    }

    public static void error(String message, Throwable e) {
        logger.log(Level.SEVERE, message, e);
    }
}
