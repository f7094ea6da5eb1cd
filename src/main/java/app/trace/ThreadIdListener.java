package app.trace;

import com.android.volley.Response;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ThreadIdListener implements Response.Listener {
  public final SlackLogger owner;
  
  @Override
  public final void onResponse(Object response) {
    SlackLogger owner = this.owner;
    JSONObject json = (JSONObject) response;

    Intrinsics.checkNotNullParameter(owner, "this$0");
    // Sending is cleared first; otherwise the flush below would return at once.
    owner.sending = false;
    String threadId = json.optString("ts", "");
    Intrinsics.checkNotNullExpressionValue(threadId, "threadId");
    // A missing ts yields an empty string. threadId changes only when the value is not blank.
    if (!StringsKt.isBlank(threadId)) {
      owner.threadId = threadId;
    }
    // Not forced, so any remaining messages go out after the ten-second delay.
    owner.flush(false);
  }
  
  public ThreadIdListener(SlackLogger reference) {
    owner = reference;
  }
}
