/*
 * Queues log lines, batches them and posts them as JSON to the URL in the slack_post_url resource
 * through the shared Volley queue. enqueue stamps a line with a corrected time and queues it.
 * flush either schedules flushTask or, when forced, merges up to ten queued lines and passes them
 * to send. send sets sending, which blocks further batches until a response handler clears it.
 * ThreadIdListener clears the flag, keeps the returned ts as the thread for later posts, and
 * schedules the next flush.
 */
package app.trace;

import android.os.Handler;
import android.text.format.DateFormat;

import app.barcode.LoggerHub;

import app.time.ClockOffset;

import com.android.volley.toolbox.JsonObjectRequest;
import com.sytevel.traceteams.MainApplication;
import com.sytevel.traceteams.R;

import d4.UploadCallback;

import kotlin.jvm.internal.Intrinsics;
import k5.Flusher;

import kotlin.collections.ArrayDeque;

import org.json.JSONObject;

public final class SlackLogger {
  public final static SlackLogger INSTANCE;
  public final static SlackLoggerCompanion companion;
  /**
   * Pending messages, oldest first. flush removes from the front.
   */
  public final ArrayDeque<SlackMessage> messageQueue;
  /**
   * True from the start of a post until a response handler clears it. flush does nothing while it
   * is set.
   */
  public boolean sending;
  /**
   * The ts of an earlier post, sent as thread_ts so later posts land in that thread. Null means
   * the next post starts a thread.
   */
  public String threadId;
  public final Flusher flushTask;
  
  public final void enqueue(String message, boolean newThread) {
    Intrinsics.checkNotNullParameter(message, "message");
    LoggerHub.logger.info("Slack: " + message);
    // The offset is scaled by 1000 and added to the current milliseconds. For example, 1000000 ms
    // with an offset of 2.5 gives 1002500.
    Number now = (long) (System.currentTimeMillis() + ClockOffset.offset * 1000.0);
    Intrinsics.checkNotNullExpressionValue(now, "currentTimeMillis()");
    // The time has a trailing space, so a line reads like "14:03:07 disk full".
    String time = DateFormat.format("HH:mm:ss ", now.longValue()).toString();
    messageQueue.addLast(new SlackMessage(time + message, newThread));
    // An unforced flush only restarts the 10 second timer; the message is not sent here.
    flush(false);
  }
  
  /**
   * When forced, joins up to ten queued messages into one post; otherwise schedules a delayed flush.
   */
  public final void flush(boolean force) {
    // While a post is in flight, queued lines wait. ThreadIdListener calls flush again once the
    // reply arrives.
    if (sending || messageQueue.isEmpty()) {
      return;
    }
    if (force) {
      SlackMessage first = messageQueue.removeFirst();
      String text = first.text;
      boolean newThread = first.newThread;
      // count starts at 1 for the message already taken, so one post carries at most 10 lines.
      // With 14 queued, 4 stay for a later post.
      for (int count = 1; count < 10 && !messageQueue.isEmpty(); count++) {
        SlackMessage next = messageQueue.removeFirst();
        text = text + "\n" + next.text;
        // The merged post starts a new thread if any of its lines asked for one.
        if (!newThread && !next.newThread) {
          newThread = false;
        } else {
          newThread = true;
        }
      }
      send(new SlackMessage(text, newThread));
    } else {
      AppUtils.Helpers helpers = AppUtils.helpers;
      Handler handler = AppUtils.mainHandler;
      // Removing the pending task first means each unforced flush pushes the post back. The task
      // runs 10 seconds after the last one.
      handler.removeCallbacks(flushTask);
      handler.postDelayed(flushTask, 10000L);
    }
  }
  
  public final void send(SlackMessage sMessage) {
    try {
      if (sMessage.newThread) {
        // Dropping the stored thread makes this a top-level post. The ts in its reply then becomes
        // the thread for the posts after it.
        threadId = null;
      }
      // In Volley's method constants, 1 is POST.
      int method = 1;
      sending = true;
      String endpoint = MainApplication.instance.getString(R.string.slack_post_url);
      JSONObject json = new JSONObject();
      json.put("appName", "sampleapp");
      json.put("text", sMessage.text);
      String currentThreadId = threadId;
      if (currentThreadId != null) {
        json.put("thread_ts", currentThreadId);
      }
      
      RequestQueueHolder.RequestQueueHolderCompanion holderCompanion = RequestQueueHolder.companion;
      // ThreadIdListener handles a successful reply. UploadCallback receives the message that was
      // sent.
      RequestQueueHolder.INSTANCE
          .addToQueue(new JsonObjectRequest(method, endpoint, json, new ThreadIdListener(this), new UploadCallback(this, sMessage)));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  // rethrows checked exceptions such as JSONException without wrapping them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  public SlackLogger() {
    messageQueue = new ArrayDeque<>();
    flushTask = new Flusher(this, 1);
  }
  
  public static final class SlackLoggerCompanion {}
  
  static {
    companion = new SlackLoggerCompanion();
    INSTANCE = new SlackLogger();
  }
  
  /**
   * One queued line of text plus whether it should open a new thread. Equality covers both fields.
   */
  public static final class SlackMessage {
    public final String text;
    public final boolean newThread;
    
    public SlackMessage(String text, boolean newThread) {
      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
      this.newThread = newThread;
    }
    
    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder();
      
      return builder.append("Msg(text=").append(this.text).append(", isNewThread=").append(this.newThread).append(')')
          .toString();
    }
    
    @Override
    public final boolean equals(Object other) {
      if (this != other) {
        if (other instanceof SlackLogger.SlackMessage) {
          SlackLogger.SlackMessage casted = (SlackLogger.SlackMessage) other;
          
          if (!Intrinsics.areEqual(this.text, casted.text)) {
            return false;
          }
          
          if (this.newThread == casted.newThread) {
            return true;
          }
        }
        
        return false;
      } else {
        return true;
      }
    }
    
    @Override
    public final int hashCode() {
      // The text hash times 31, plus 1 for a new-thread message. This matches equals, which
      // compares the same two fields.
      int result = this.text.hashCode() * 31;
      
      return result + (this.newThread ? 1 : 0);
    }
  }
}
