/*
 * Splits the input lazily into the IntRanges that lie between separator matches. The nextMatch
 * function reports the next separator as an (index, length) pair, searching from a given position,
 * or returns null when there is none left. Each range ends just before a match, and the next range
 * starts right after it. A positive limit caps the number of ranges, and the last range then takes
 * all remaining text.
 */
package app.text.split

class RegexMatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> {
        return object : Iterator<IntRange> {
            /**
             * calcNext fills nextItem and sets this to 1, or sets it to 0 once the tail has been
             * handed out. next resets it to -1, so hasNext and next share one lookahead and
             * repeated hasNext calls never skip an item.
             */
            var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
            var nextItem: IntRange? = null

            var counter = 0
            var nextSearchIndex: Int = startIndex.coerceIn(0, input.length)
            var nextStartIndex: Int = nextSearchIndex

            fun calcNext() {
                if (nextSearchIndex < 0) {
                    nextState = 0
                    nextItem = null
                } else {
                    // The limit-th range takes the rest of the input, and so does a search that
                    // has passed the end after an empty match at the end. Setting nextSearchIndex
                    // to -1 makes the following call report done. With limit 2, the second call
                    // has counter 2 and returns the tail without searching.
                    if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                        nextItem = nextStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val match = nextMatch(input, nextSearchIndex)
                        if (match == null) {
                            nextItem = nextStartIndex..input.lastIndex
                            nextSearchIndex = -1
                        } else {
                            val (index, length) = match
                            // For input "a,b" with a comma found at (1, 1), this yields 0..0 and
                            // the next range starts at 2. The following call finds no match and
                            // yields 2..2.
                            nextItem = nextStartIndex until index
                            nextStartIndex = index + length
                            // Next search start is moved if the separator match is empty
                            nextSearchIndex = nextStartIndex + if (length == 0) 1 else 0
                        }
                    }
                    nextState = 1
                }
            }

            override fun next(): IntRange {
                if (nextState == -1)
                    calcNext()

                if (nextState == 0)
                    throw NoSuchElementException()
                // The cast holds because calcNext always sets a range whenever it sets nextState
                // to 1.
                val result = nextItem as IntRange
                nextItem = null
                nextState = -1
                return result
            }

            override fun hasNext(): Boolean {
                if (nextState == -1)
                    calcNext()
                return nextState == 1
            }
        }
    }
}
