/*
 * Runs cloud transfers end to end against a loopback S3 service. Setup builds the activity, starts
 * the loopback service with it and creates the bucket, and teardown stops the service. The first
 * test queues an upload and then a download on the CloudViewModel's core manager, waiting for the
 * pending count to reach zero before checking the bytes. The second calls the view model's
 * UploadService directly with a missing file and with an unknown bucket, and tallies the callbacks
 * in Outcome.
 */
package app.trace;

import static com.sytevel.traceteams.GameScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import com.sytevel.trace.lib.CloudCallback;
import com.sytevel.trace.lib.CloudUpload;
import com.sytevel.trace.lib.CloudUploadManager;
import com.sytevel.traceteams.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.services.LoopbackS3;

@RunWith(RobolectricTestRunner.class)
public class CloudViewModelTest {
    private MainActivity activity;
    private LoopbackS3 s3;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Started for each test and stopped in stop(), so no service outlives a test.
        s3 = LoopbackS3.start(activity);
        s3.createBucket("traces");
    }

    @After
    public void stop() {
        s3.stop();
    }

    @Test
    public void theCoresUploadReachesTheBucketAndItsDownloadComesBack() throws Exception {
        File trace = new File(activity.getFilesDir(), "game.trace");
        Files.write(trace.toPath(), "positions".getBytes());
        // The view model's core manager. Its add and addWithType queue transfers that finish
        // later, hence the waitFor after each.
        CloudUploadManager core = activity.uploadManager.uploadManager;

        // The arguments are the local path, object key, bucket and 7. The same 7 is later passed
        // to failedUploadCountForGame.
        core.add(trace.getPath(), "games/7/game.trace", "traces", 7);
        // A pending count of zero is the only completion signal here; the bucket is read only
        // after it.
        waitFor(() -> core.pendingUploadCount() == 0);
        assertArrayEquals("positions".getBytes(), s3.object("traces", "games/7/game.trace"));

        File copy = new File(activity.getFilesDir(), "copy.trace");
        // Same key and bucket, but DOWNLOAD_TYPE makes the transfer write the stored object into
        // the copy file.
        core.addWithType(CloudUpload.DOWNLOAD_TYPE, copy.getPath(), "games/7/game.trace", "traces", 7);
        waitFor(() -> core.pendingUploadCount() == 0);
        assertEquals("positions", new String(Files.readAllBytes(copy.toPath())));
        // Neither transfer may be counted as failed for 7.
        assertEquals(0, core.failedUploadCountForGame(7));
    }

    /** Counts what the service reports, as the core's callback would. */
    static final class Outcome extends CloudCallback {
        int successes;
        int failures;

        @Override
        public void onSuccess() {
            successes++;
        }

        @Override
        public void onFailed() {
            failures++;
        }
    }

    @Test
    public void aMissingFileOrARefusedTransferFailsOnce() throws Exception {
        CloudViewModel cloud = activity.uploadManager;
        Outcome missing = new Outcome();
        // Nothing waits on this case by itself. Its failure count is read only after the refused
        // case has been waited for.
        cloud.new UploadService().upload(new CloudUpload(1, 7, 0, "/no/such/file", "k", "traces", false, 0), missing);

        File trace = new File(activity.getFilesDir(), "game.trace");
        Files.write(trace.toPath(), "positions".getBytes());
        Outcome refused = new Outcome();
        // The file exists this time, so the failure must come from the unknown bucket.
        cloud.new UploadService().upload(new CloudUpload(2, 7, 0, trace.getPath(), "k", "no-such-bucket", false, 0), refused);
        waitFor(() -> refused.failures > 0);

        // Each failure must be reported exactly once, and neither case may report success.
        assertEquals("missing file", 1, missing.failures);
        assertEquals("refused transfer", 1, refused.failures);
        assertEquals(0, missing.successes + refused.successes);
    }
}
