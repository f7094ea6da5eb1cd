package app.util.bridge

import com.sytevel.traceteams.R
import java.io.UnsupportedEncodingException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.IncompleteStateBox
import kotlinx.coroutines.internal.ScopeCoroutine
import org.apache.http.util.Args

object CoroutineUtils {

    /** Attribute ids of the sc_ styleable.
     */
    val styleableAttrs = intArrayOf(
        R.attr.sc_border_width,
        R.attr.sc_checked_text_color,
        R.attr.sc_corner_radius,
        R.attr.sc_tint_color,
        R.attr.sc_unchecked_text_color
    )

    fun toBytes(data: String?, charset: String?): ByteArray {
        Args.notNull(data, "Input")
        // A null or empty charset name throws IllegalArgumentException.
        requireNotNull(charset) { "Charset may not be null" }
        require(!charset.isEmpty()) { "Charset may not be empty" }
        try {
            return (data as java.lang.String).getBytes(charset)
        } catch (e: UnsupportedEncodingException) {
            return (data as java.lang.String).getBytes()
        }
    }

    // Runs the block directly in this coroutine; returns its result, or COROUTINE_SUSPENDED
    // when the block suspended or the coroutine still waits for its children.
    @Suppress("UNCHECKED_CAST")
    fun <T, R> ScopeCoroutine<T>.runSuspend(receiver: R, block: suspend R.() -> T): Any? {
        // The block gets this continuation, so if it suspends, its later result resumes this
        // continuation directly.
        val state = try {
            (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
        } catch (e: Throwable) {
            // The throwable is wrapped rather than propagated, and rethrown below only after makeCompletingOnce has
            // processed the state.
            CompletedExceptionally(e)
        }
        if (state === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val newState = makeCompletingOnce(state)
        if (newState === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (newState is CompletedExceptionally) throw newState.cause
        return (newState as? IncompleteStateBox)?.state ?: newState
    }
}
