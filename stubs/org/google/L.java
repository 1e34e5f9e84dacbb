/*
 * Stand-in for org.google.L, which is not a served library and whose source is not in this tree.
 * Its one caller, ActivityMainPage.onCreate, calls L.show(activity) and uses nothing it returns; no
 * code here says what it shows, so this stand-in shows nothing. It takes no part in any licence,
 * purchase or tamper check and answers none.
 */
package org.google;

import android.app.Activity;

public final class L {
    private L() {
    }

    public static void show(Activity activity) {
    }
}
