package kd;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * The handler LoggerHub writes the app's log lines to: each record goes to the Android log under
 * the logger's name, warnings and errors at their own priority, with the stack trace if any.
 */
public final class DefaultHandler extends Handler {

    @Override
    public void publish(LogRecord record) {
        int level = record.getLevel().intValue();
        int priority = level >= Level.SEVERE.intValue() ? Log.ERROR
                : level >= Level.WARNING.intValue() ? Log.WARN : Log.INFO;
        String message = record.getMessage();
        if (record.getThrown() != null) {
            message = message + '\n' + Log.getStackTraceString(record.getThrown());
        }
        Log.println(priority, record.getLoggerName(), message);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
