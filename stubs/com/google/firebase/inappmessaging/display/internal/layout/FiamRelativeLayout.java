package com.google.firebase.inappmessaging.display.internal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Compile-only shape of Firebase In-App Messaging Display's modal root layout (the library is not
 * on the class path), which the modal layout names: the unnamed modal renderer hands it the listener
 * that dismisses the message. Nothing calls it here; setDismissListener throws
 * UnsupportedOperationException.
 */
public class FiamRelativeLayout extends RelativeLayout {
    public FiamRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDismissListener(View.OnClickListener listener) {
        throw new UnsupportedOperationException();
    }
}
