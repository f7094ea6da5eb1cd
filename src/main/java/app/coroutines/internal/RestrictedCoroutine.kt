/*
 * Runs the same one-shot state machine as ContextualCoroutine, but on RestrictedContinuationImpl,
 * so it takes no context argument.
 */
package app.coroutines.internal

import app.utils.ResultUtils
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class RestrictedCoroutine(
  completion: kotlin.coroutines.Continuation<*>?,
  private val block: (Any?, kotlin.coroutines.Continuation<*>) -> Any?,
  private val receiver: Any?
) : RestrictedContinuationImpl(completion as kotlin.coroutines.Continuation<Any?>) {
  private var label = 0

  override fun invokeSuspend(result: Any?): Any? {
    var r = result
    when (label) {
      0 -> {
        label = 1
        ResultUtils.throwOnFailure(r)
        // If the block suspends, its eventual result arrives in a second invokeSuspend call, which
        // takes branch 1.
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
