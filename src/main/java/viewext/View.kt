/*
 * Extension property that lists a view followed by all its descendants, lazily.
 */
package viewext

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

val View.allViews: Sequence<View>
    get() = sequence {
        yield(this@allViews)
        if (this@allViews is ViewGroup) {
            yieldAll(this@allViews.descendants)
        }
    }
