package com.google.firebase.inappmessaging.display.internal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Compile-only shape of Firebase In-App Messaging Display's banner root layout (the library is not
 * on the class path), which the banner layout names: the unnamed banner renderer hands it the listener
 * that dismisses the message. Nothing calls it here; setDismissListener throws
 * UnsupportedOperationException.
 */
public class FiamFrameLayout extends FrameLayout {
    public FiamFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDismissListener(View.OnClickListener listener) {
        throw new UnsupportedOperationException();
    }
}
