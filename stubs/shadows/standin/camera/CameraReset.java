package standin.camera;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Gives every test no camera switched on, as Robolectric gives it a fresh Application: registered
 * in src/test/resources/META-INF/services/org.robolectric.internal.ShadowProvider.
 */
public class CameraReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        StandInCameraWifi.reset();
        ShadowCameraConnectivityManager.resetJoined();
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
