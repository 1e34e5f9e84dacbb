package com.google.firebase.inappmessaging.display.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Compile-only shape of Firebase In-App Messaging Display's image view (the library is not on the
 * class path), which the banner layout names and the unnamed banner renderer sizes through
 * ImageView's own setters. It adds nothing to ImageView.
 */
public class ResizableImageView extends ImageView {
    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
