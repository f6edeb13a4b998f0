/*
 * Static shortcuts for visible, invisible (space kept) and gone (space freed); a null view throws
 * NullPointerException.
 */
package helper;

import android.view.View;

public final class ViewVisibility {

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }
}
