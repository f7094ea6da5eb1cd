package app.trace;

import java.util.Objects;

/** Holds the shared request queue. */
public final class RequestQueueHolder {
  public final static RequestQueueHolder INSTANCE;
  public final static RequestQueueHolderCompanion companion;
  public final m2.p_2 requestQueue;
  
  public final static class RequestQueueHolderCompanion {
  }
  
  public final <T> m2.n_2<T> addToQueue(m2.n_2<T> request) {
    m2.p_2 requestQueue = this.requestQueue;
    Objects.requireNonNull(requestQueue);
    request.p = requestQueue;
    // The set b is changed under a lock on b itself.
    synchronized (requestQueue.b) {
      requestQueue.b.add(request);
    }
    // Sequence number from the queue counter; each added request gets the next value, e.g. 1, 2,
    // 3.
    request.o = requestQueue.a.incrementAndGet();
    request.f("add-to-queue");
    requestQueue.a(request, 0);
    // Requests with q unset go to d; the rest go to c.
    if (!request.q) {
      requestQueue.d.add(request);
    } else {
      requestQueue.c.add(request);
    }
    return request;
  }
  
  public RequestQueueHolder() {
    requestQueue = new m2.p_2(new n2.j_2(), new n2.b_2(new n2.f_2()));
  }
  
  static {
    companion = new RequestQueueHolder.RequestQueueHolderCompanion();
    // Companion is set before INSTANCE, and the queue is built once when the class loads.
    INSTANCE = new RequestQueueHolder();
  }
}
