/*
 * Builds one Volley request queue and shares it through INSTANCE. The queue sends over
 * HttpURLConnection via HurlStack and keeps no response cache. SlackLogger posts its messages
 * through addToQueue.
 */
package app.trace;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.util.Objects;

/** Holds the shared request queue. */
public final class RequestQueueHolder {
  public final static RequestQueueHolder INSTANCE;
  public final static RequestQueueHolderCompanion companion;
  public final RequestQueue requestQueue;
  
  public final static class RequestQueueHolderCompanion {
  }
  
  /**
   * Returns the request that Volley accepted, so the caller can keep a handle on it.
   */
  public final <T> Request<T> addToQueue(Request<T> request) {
    RequestQueue requestQueue = this.requestQueue;
    Objects.requireNonNull(requestQueue);
    return requestQueue.add(request);
  }
  
  public RequestQueueHolder() {
    // NoCache means no response is stored or reused, so every request goes to the network.
    requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
  }
  
  static {
    companion = new RequestQueueHolder.RequestQueueHolderCompanion();
    // Built in the static initializer, so the queue is created on the first use of this class.
    INSTANCE = new RequestQueueHolder();
  }
}
