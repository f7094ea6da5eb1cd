package standin.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ComponentName;
import android.provider.Settings;
import com.sytevel.traceteams.MainApplication;
import com.sytevel.traceteams.shared.service.SpeechService2;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Random;

/**
 * Stand-in for what Android's system does for this app and Robolectric does not: it gives the app
 * its ANDROID_ID (a 64-bit number per app and device, in hex) and starts the app's bound service
 * (SpeechService2) so that bindService connects to it, as on a device.
 * MainApplication.onCreate itself runs unchanged first.
 */
@Implements(MainApplication.class)
public class ShadowMainApplication extends ShadowApplication {
    @RealObject private MainApplication app;

    @Implementation
    public void onCreate() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                String.format("%016x", new Random(app.getPackageName().hashCode()).nextLong()));
        reflector(MainApplicationReflector.class, app).onCreate();
        SpeechService2 service = Robolectric.setupService(SpeechService2.class);
        setComponentNameAndServiceForBindService(
                new ComponentName(app, SpeechService2.class), service.onBind(null));
    }

    @ForType(MainApplication.class)
    interface MainApplicationReflector {
        @Direct
        void onCreate();
    }
}
