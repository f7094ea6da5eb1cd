package standin.services;

import app.trace.LocationTracker;
import app.trace.SlackLogger;
import app.trace.WeatherStore;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Stands in for the process restart between two runs of the app: Robolectric keeps the app's
 * singletons (Slack log queue, weather, GPS state) from one test to the next, so it calls reset()
 * between tests (registered in src/test/resources/META-INF/services/org.robolectric.internal.ShadowProvider)
 * and they start empty, as in a new process.
 */
public class ServicesReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        SlackLogger slack = SlackLogger.INSTANCE;
        slack.messageQueue.clear();
        slack.sending = false;
        slack.threadId = null;
        WeatherStore.instance.latestWeather = null;
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
