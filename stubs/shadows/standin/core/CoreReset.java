package standin.core;

import app.trace.TraceClient;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Gives every test a fresh start of the core stand-in, as Robolectric gives it a fresh
 * Application: Robolectric calls reset() between tests (registered in
 * src/test/resources/META-INF/services/org.robolectric.internal.ShadowProvider).
 */
public class CoreReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        StandInCore.reset();
        ShadowCoreLog.reset();
        TraceClient.instance = null;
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
