/*
 * Null-tolerant helpers that hide or show a view, plus null and null-or-zero checks.
 */
package utils

import android.view.View

fun hideView(view: View?) {
    view?.visibility = View.GONE
}

fun showView(view: View?) {
    view?.visibility = View.VISIBLE
}

fun Any?.isNull(): Boolean = this == null

fun Int?.isNullOrZero(): Boolean = this == null || this == 0
