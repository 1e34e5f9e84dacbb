package unnamed;

import android.view.GestureDetector;

/** The touch lock's gestures; its double tap goes to TapGestureListener. */
public final class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
}
