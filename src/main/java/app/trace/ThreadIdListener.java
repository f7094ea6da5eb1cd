package app.trace;

import org.json.JSONObject;

import fg.Intrinsics;

public final class ThreadIdListener implements m2.q.b_2 {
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
    // A missing ts yields an empty string. threadId changes only when lg.h_2.p returns false for
    // the value.
    if (!lg.h_2.p(threadId)) {
      owner.threadId = threadId;
    }
    // Not forced, so any remaining messages go out after the ten-second delay.
    owner.flush(false);
  }
  
  public ThreadIdListener(SlackLogger reference) {
    owner = reference;
  }
}
