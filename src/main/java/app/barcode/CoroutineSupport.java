/*
 * Small helpers around kotlinx coroutines, Gson and protobuf byte strings. The class holds shared
 * Symbol and Empty markers and parses JSON in lenient mode. It resumes a dispatched task's result
 * on its continuation with the coroutine's thread context in place, and escapes bytes into quoted
 * text. It also serves Gson as an ObjectConstructor that makes ArrayList instances. The methods
 * share no state beyond the static constants.
 */
package app.barcode;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.protobuf.ByteString;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.Empty;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class CoroutineSupport implements ObjectConstructor {
    /**
     * Fixed markers that are compared by reference, not by content.
     */
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol SEALED = new Symbol("SEALED");
    /**
     * Shared Empty states, one carrying false and one carrying true.
     */
    public static final Empty FALSE_RESULT = new Empty(false);
    public static final Empty TRUE_RESULT = new Empty(true);

    /**
     * Lenient mode is forced for the parse, and the caller's setting is put back in finally, even
     * when parsing throws. Deep nesting or huge input that raises StackOverflowError or
     * OutOfMemoryError is rethrown as JsonParseException, with the reader in the message and the
     * error as cause.
     */
    public static JsonElement parseJson(JsonReader reader) {
        boolean oldLenient = reader.isLenient();
        reader.setLenient(true);
        try {
            return Streams.parse(reader);
        } catch (StackOverflowError overflow) {
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", overflow);
        } catch (OutOfMemoryError outOfMemory) {
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", outOfMemory);
        } finally {
            reader.setLenient(oldLenient);
        }
    }

    public static final boolean isCompleteOrCancelled(int i) {
        // True only for 1 and 2; every other value, including 0, gives false.
        return i == 1 || i == 2;
    }

    /**
     * The task's state is taken once. It becomes a failure Result when it carries an exception, or
     * its successful value otherwise. When z is true the continuation must be a
     * DispatchedContinuation, or the cast throws.
     */
    public static final void dispatchResume(DispatchedTask task, Continuation continuation, boolean z) {
        Object state = task.takeState$kotlinx_coroutines_core();
        Throwable throwable = task.getExceptionalResult$kotlinx_coroutines_core(state);
        Object result = throwable != null ? ResultKt.createFailure(throwable) : task.getSuccessfulResult$kotlinx_coroutines_core(state);
        if (z) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Continuation delegate = dispatched.continuation;
            Object threadState = dispatched.countOrElement;
            CoroutineContext context = delegate.getContext();
            // The coroutine's thread context elements are installed before resuming, and the
            // returned old value is kept so they can be restored.
            Object oldValue = ThreadContextKt.updateThreadContext(context, threadState);
            // An UndispatchedCoroutine is looked up only when some element was actually installed,
            // because it may take over the restoring.
            UndispatchedCoroutine undispatched = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue) : null;
            try {
                dispatched.continuation.resumeWith(result);
                // The context is restored unless an UndispatchedCoroutine reports that it still
                // owns it. The catch block repeats this, so an exception from the resumed code
                // never leaves the context installed.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                    return;
                }
                return;
            } catch (Throwable th) {
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
                throw th;
            }
        }
        // Without z, the result goes straight to the given continuation with no context change.
        continuation.resumeWith(result);
    }

    /**
     * Quotes, apostrophes and backslashes get a backslash, bytes 7 to 13 get their letter escapes,
     * and printable ASCII 32 to 126 is copied as is. Any other byte becomes a backslash and three
     * octal digits. Bytes are signed, so 0xFF is -1, yet the shifts and masks still yield 3, 7 and
     * 7, giving \377; 0x01 gives \001.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                if (value < 32 || value > 126) {
                                    builder.append('\\');
                                    builder.append((char) (((value >>> 6) & 3) + 48));
                                    builder.append((char) (((value >>> 3) & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                } else {
                                    builder.append((char) value);
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    public void onDelay(long j) {
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }
}
