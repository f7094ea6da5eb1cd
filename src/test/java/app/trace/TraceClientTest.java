package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.sytevel.trace.lib.SoccerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TraceClientTest {

    @Test
    public void coreStartsThroughTraceClientWithNoUser() {
        TraceClient client = TraceClient.companion.getInstance(ApplicationProvider.getApplicationContext());

        SoccerApi api = TraceClient.companion.getApi();
        assertSame(client.api, api);
        assertSame(api, SoccerApi.getInstance());
        assertEquals(0, api.currentUser().getUserId());
    }
}
