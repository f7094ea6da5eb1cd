package standin.core;

import app.trace.TraceClient;

import org.robolectric.annotation.Implements;

/**
 * Replaces nothing of TraceClient's code: being shadowed makes Robolectric instrument the class,
 * so its System.loadLibrary("trace_android") (the native core, not available here) is a no-op.
 */
@Implements(TraceClient.class)
public class ShadowTraceClient {
}
