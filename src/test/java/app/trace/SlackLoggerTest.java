/*
 * Checks SlackLogger's batching and threading against a local relay that records every post. Lines
 * enqueued before a flush must go out together in one post, with each line timestamped. A later
 * post must ask for the thread the relay returned for the first one, while a line enqueued with
 * true starts a post that asks for no thread. A post that fails while the relay is down must be
 * sent again once a relay is back.
 */
package app.trace;

import static com.sytevel.traceteams.GameScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sytevel.traceteams.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.services.SlackRelay;

@RunWith(RobolectricTestRunner.class)
public class SlackLoggerTest {
    private MainActivity activity;
    private SlackRelay relay;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        relay = SlackRelay.start(activity);
    }

    @After
    public void stop() {
        relay.stop();
    }

    /**
     * Moves the main-looper clock ten seconds so delayed sends fire. It then waits until the relay
     * holds the wanted count and the logger's sending flag is clear. Returns the whole post list,
     * so callers index into it.
     */
    private List<SlackRelay.Post> flushAndWait(int posts) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> relay.posts().size() >= posts && !SlackLogger.INSTANCE.sending);
        return relay.posts();
    }

    @Test
    public void linesGoOutTogetherAndLaterPostsStayInTheThread() throws Exception {
        SlackLogger.INSTANCE.enqueue("app started", true);
        SlackLogger.INSTANCE.enqueue("team selected", false);
        SlackRelay.Post first = flushAndWait(1).get(0);
        assertEquals("sampleapp", first.appName);
        // Each line is expected as an HH:MM:SS-shaped time, a space and the text, joined by
        // newlines in enqueue order. (?s) lets the leading .* cross lines.
        assertTrue(first.text, first.text.matches("(?s).*\\d\\d:\\d\\d:\\d\\d app started\n\\d\\d:\\d\\d:\\d\\d team selected"));
        // The first post asks for no thread; the relay answers with a threadTs.
        assertNull(first.askedThread);

        SlackLogger.INSTANCE.enqueue("game created", false);
        SlackRelay.Post second = flushAndWait(2).get(1);
        assertTrue(second.text.endsWith(" game created"));
        // The follow-up post asks for the threadTs the relay gave the first one.
        assertEquals(first.threadTs, second.askedThread);
    }

    @Test
    public void aFailedPostIsSentAgainAndANewThreadDropsTheOldOne() throws Exception {
        SlackLogger.INSTANCE.enqueue("one", false);
        flushAndWait(1);
        // With the relay stopped, the send of "two" fails.
        relay.stop();
        SlackLogger.INSTANCE.enqueue("two", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Waiting for sending to clear ensures the failed attempt has finished before a relay is
        // listening again.
        waitFor(() -> !SlackLogger.INSTANCE.sending);
        // A new relay object is started, so its post list is read from index 0.
        relay = SlackRelay.start(activity);

        // The first post to reach the new relay is expected to be the one that failed earlier.
        SlackRelay.Post resent = flushAndWait(1).get(0);
        assertTrue(resent.text.endsWith(" two"));
        SlackLogger.INSTANCE.enqueue("three", true);
        SlackRelay.Post fresh = flushAndWait(2).get(1);
        // The true flag drops the old thread, so this post asks for none.
        assertNull(fresh.askedThread);
    }
}
