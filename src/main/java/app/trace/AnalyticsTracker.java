/*
 * Sends analytics events through a Matomo tracker held on one shared instance. The tracker field
 * starts null and must be assigned elsewhere; until then sendEvent does nothing. Each action gets
 * a prefix built from the capital letters of its category. Any exception thrown while the event is
 * built or sent is swallowed, so the caller is never interrupted.
 */
package app.trace;

import app.barcode.LoggerHub;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

public final class AnalyticsTracker {
    public static final AnalyticsTracker instance = new AnalyticsTracker();

    public Tracker matomoTracker;

    public final void sendEvent(String category, String action, String name, Float value) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        try {
            if (matomoTracker != null) {
                String os = "and:";
                int i = 0;
                int length = category.length();
                // keep only the capital letters of the category as a short prefix
                while (i < length) {
                    char c = category.charAt(i);
                    if (StringsKt.contains("ABCDEFGHIJKLMNOPQRSTUVWXYZ", c, false)) {
                        os = os + c;
                    }
                    i++;
                }
                // Example: category "GameSetup" with action "start" gives the prefix "and:GS: ",
                // so Matomo receives category "And>GameSetup" and action "and:GS: start".
                String newAction = os + ": ";
                LoggerHub.logger.info("matomo Tracker: " + newAction + action + " name=" + name + " value=" + value);
                TrackHelper.EventBuilder event = TrackHelper.track().event("And>" + category, newAction + action);
                if (name != null) {
                    event.name(name);
                }
                if (value != null) {
                    event.value(value);
                }
                event.with(matomoTracker);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends an event with no name and no value.
     */
    public static final void logEvent(String category, String action) {
        instance.sendEvent(category, action, null, null);
    }
}
