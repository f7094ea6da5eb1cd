/*
 * Saves and restores the thread-local state of every ThreadContextElement in a coroutine context.
 * updateThreadContext takes a precomputed count or element (or counts itself) and returns a
 * marker, one element's previous value, or a ThreadState holding all of them. restoreThreadContext
 * takes that result and undoes the change.
 */
package kotlinx.threads

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

@JvmField
public val NO_THREAD_ELEMENTS: Symbol = Symbol("NO_THREAD_ELEMENTS")

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path when there are no ThreadContextElements in scope at all
    // slow path
    if (oldState is ThreadState) {
        val restoredElements = oldState.elements
        // Walks backwards so the last applied element is restored first.
        for (i in restoredElements.indices.reversed()) {
            restoredElements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        (context.fold(null, findOne) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

/**
 * Yields 0 for no elements, the element itself for exactly one, or an Int of 2 or more.
 */
public fun countElements(context: CoroutineContext): Any =
    context.fold(0, countAll)!!

public fun updateThreadContext(context: CoroutineContext, oldState: Any?) =
        (oldState ?: countElements(context)).let { countOrElement ->
            when {
                countOrElement === 0 -> NO_THREAD_ELEMENTS
                countOrElement is Int -> context.fold(ThreadState(context, countOrElement), applyAll)
                else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
            }
        }

/**
 * Returns the first ThreadContextElement met, used when the count said there is only one.
 */
private val findOne = { found: ThreadContextElement<Any?>?, element: CoroutineContext.Element ->
    found ?: element as? ThreadContextElement<Any?>
}

private val countAll = { count: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val c = (count as? Int) ?: 1
        // Folding three elements from 0 gives element, then 2, then 3.
        if (c == 0) element else c + 1
    } else
        count
}

/**
 * Stores each element and its previous value at the same index, in application order.
 */
private val applyAll = { threadState: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val threadElement = element as ThreadContextElement<Any?>
        val prevValue = threadElement.updateThreadContext(threadState.context)
        threadState.values[threadState.index] = prevValue
        threadState.elements[threadState.index] = threadElement
        ++threadState.index
    }
    threadState
}
