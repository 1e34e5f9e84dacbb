package unnamed;

import android.view.View;

/** The views an intro slide (icon or action slide) looks up once and keeps. */
public final class BindingHolder {
    public View rootView;
    public View rootLayout;
    public View backgroundView;
    public View containerLayout;
    public View imageView;
    public View iconView;
    public View actionButton;
    public View actionLabel;
    public View nameView;
    public View descriptionView;
}
