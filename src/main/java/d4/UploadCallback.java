package d4;

import app.trace.SlackLogger;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A Slack post that failed: the message goes back to the head of the queue and is sent again with
 * the next flush.
 */
public final class UploadCallback implements Response.ErrorListener {
    public final SlackLogger owner;
    public final SlackLogger.SlackMessage message;

    public UploadCallback(SlackLogger owner, SlackLogger.SlackMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.sending = false;
        owner.messageQueue.addFirst(message);
        owner.flush(false);
    }
}
