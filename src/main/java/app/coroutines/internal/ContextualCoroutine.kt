/*
 * Wraps a block that takes a receiver and a continuation as a one-shot coroutine in the given
 * context; the first resume runs the block, the second returns its result upward.
 */
package app.coroutines.internal

import app.utils.ResultUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class ContextualCoroutine(
  completion: kotlin.coroutines.Continuation<*>,
  context: CoroutineContext,
  private val block: (Any?, kotlin.coroutines.Continuation<*>) -> Any?,
  private val receiver: Any?
) : ContinuationImpl(completion as kotlin.coroutines.Continuation<Any?>, context) {
  /**
   * Step counter: 0 before start, 1 while the block is suspended, 2 once finished; a later resume
   * throws.
   */
  private var label = 0

  override fun invokeSuspend(result: Any?): Any? {
    var r = result
    when (label) {
      0 -> {
        label = 1
        ResultUtils.throwOnFailure(r)
        return block(receiver, this)
      }
      1 -> {
        label = 2
        ResultUtils.throwOnFailure(r)
        return r
      }
      else -> error("This coroutine had already completed")
    }
  }
}
