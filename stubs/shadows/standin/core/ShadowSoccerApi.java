package standin.core;

import com.sytevel.trace.lib.EventLoop;
import com.sytevel.trace.lib.Http;
import com.sytevel.trace.lib.HttpConfig;
import com.sytevel.trace.lib.SoccerApi;
import com.sytevel.trace.lib.ThreadLauncher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Replaces the static natives of SoccerApi (native library trace_android, not available here):
 * createApi starts the Java stand-in of the core (StandInCore), getInstance returns it.
 */
@Implements(SoccerApi.class)
public class ShadowSoccerApi {

    @Implementation
    protected static SoccerApi createApi(String dataDir, HttpConfig httpConfig, Http http,
                                         EventLoop eventLoop, ThreadLauncher threadLauncher) {
        return StandInCore.start(dataDir, httpConfig, eventLoop, threadLauncher);
    }

    @Implementation
    protected static SoccerApi getInstance() {
        return StandInCore.api;
    }
}
