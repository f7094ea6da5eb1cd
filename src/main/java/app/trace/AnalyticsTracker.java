package app.trace;

import app.barcode.LoggerHub;

/**
 * Single shared instance. Events are dropped until matomoTracker is assigned.
 */
public final class AnalyticsTracker {
    public static final AnalyticsTracker instance = new AnalyticsTracker();

    public wk.d_2 matomoTracker;

    public final void sendEvent(String category, String action, String name, Float value) {
        fg.i_2.e(category, "category");
        fg.i_2.e(action, "action");
        // Every exception is swallowed so analytics can never break the caller.
        try {
            if (matomoTracker != null) {
                String os = "and:";
                int i = 0;
                int length = category.length();
                // keep only the capital letters of the category as a short prefix
                while (i < length) {
                    char c = category.charAt(i);
                    if (lg.l_2.v("ABCDEFGHIJKLMNOPQRSTUVWXYZ", c, false)) {
                        os = os + c;
                    }
                    i++;
                }
                // Category "GameScreen" gives action prefix "and:GS: ".
                String newAction = os + ": ";
                LoggerHub.logger.info("matomo Tracker: " + newAction + action + " name=" + name + " value=" + value);
                // The category gets an "And>" prefix.
                yk.b_2.b_3 event = new yk.b_2.b_3(new yk.b_2(), "And>" + category, newAction + action);
                if (name != null) {
                    event.d = name;
                }
                if (value != null) {
                    event.e = value;
                }
                event.a(matomoTracker);
            }
        } catch (Exception e) {

        }
    }

    public static final void logEvent(String category, String action) {
        instance.sendEvent(category, action, null, null);
    }
}
