@file:JvmName("ViewExtensionsKt")

package app.ui

import android.view.View
import android.view.ViewGroup
import app.trace.AppUtils

/**
 * Extension functions for View and its derived classes
 */

/**
 * Function removes `this` View from its parent, if it has one.
 *
 * @return `true` if View was removed from a parent
 */
fun View.removeFromParent(): Boolean {

    // `let { true }` discards the Unit result of removeView, so any ViewGroup parent gives true
    // and no parent gives false.
    return when (parent) {
        is ViewGroup -> (parent as ViewGroup).removeView(this).let { true }
        else -> false
    }
}

/**
 * Converts a dp value to pixels
 */
fun View.dpToPx(dp: Float) = AppUtils.helpers.dpToPixels(dp, context)
