/*
 * Inflates PositioningBinding and lets a touch on the root move the popup, with clampPosition
 * keeping it inside the root. onCreate records the layout's own margins and paddings, then
 * attaches MenuInsetsListener with the views they belong to. A DispatchRunnable4 with kind 17 is
 * posted with the stored position for the current orientation. Confirm and cancel share
 * PositionConfirmClickListener as kinds 0 and 1. commitPosition stores the popup's centre in
 * screen pixels, separately for each orientation.
 */
package com.obvania.buttonmaster.ui;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import unnamed.DispatchRunnable4;
import unnamed.LicensedBaseActivity;
import unnamed.MenuInsetsListener;
import unnamed.MenuLayoutSettings;
import unnamed.PositionConfirmClickListener;
import unnamed.PositioningBinding;
import unnamed.StringPair;

/**
 * The custom menu position of the menu editor: the menu's outline is dragged where the menu is to open; confirm
 * returns its centre on the screen ("extra_position") and the orientation ("extra_orientation").
 */
public final class MenuPositioningActivity extends LicensedBaseActivity {
    public static final int REQUEST_CODE = 4100;
    public static int STATIC_INIT = 0;

    public PositioningBinding binding;
    public MenuLayoutSettings menuSettings;
    public int insetTop, insetBottom, insetLeft, insetRight;
    /**
     * These fields stay Integer.MIN_VALUE until onCreate copies the real values in, which happens
     * before the insets listener, which is given this activity, is attached.
     */
    public int baseTopMargin = Integer.MIN_VALUE, baseStartMargin = Integer.MIN_VALUE, baseEndMargin = Integer.MIN_VALUE;
    public int panelTopMargin = Integer.MIN_VALUE, panelBottomMargin = Integer.MIN_VALUE, panelEndMargin = Integer.MIN_VALUE;
    public int basePaddingTop = Integer.MIN_VALUE, basePaddingBottom = Integer.MIN_VALUE;
    public int basePaddingStart = Integer.MIN_VALUE, basePaddingEnd = Integer.MIN_VALUE;

    /** The popup's top-left corner kept inside the root. */
    public static StringPair clampPosition(ConstraintLayout root, FrameLayout popup, float x, float y) {
        // Max with 0 covers a popup larger than the root: maxX becomes 0 and the popup is pinned
        // to the left edge. With a 1080-wide root and a 400-wide popup, x is kept in 0..680, so
        // 900 becomes 680 and -50 becomes 0.
        float maxX = Math.max(0f, root.getWidth() - popup.getWidth());
        float maxY = Math.max(0f, root.getHeight() - popup.getHeight());
        return new StringPair(Math.min(Math.max(x, 0f), maxX), Math.min(Math.max(y, 0f), maxY));
    }

    /** The popup's centre on the screen. */
    public StringPair getPosition() {
        FrameLayout popup = (FrameLayout) binding.popup;
        int[] location = new int[2];
        ((View) binding.root).getLocationOnScreen(location);
        // This adds the root's screen offset, the popup's offset inside the root and half the
        // popup's size. A root at (0,63) with a 400x300 popup at (340,500) gives (540,713).
        return new StringPair(location[0] + popup.getX() + popup.getWidth() / 2f, location[1] + popup.getY() + popup.getHeight() / 2f);
    }

    /** The centre of the screen, where the popup starts without a stored position. */
    public StringPair defaultPosition() {
        View root = (View) binding.root;
        int[] location = new int[2];
        root.getLocationOnScreen(location);
        return new StringPair(location[0] + root.getWidth() / 2f, location[1] + root.getHeight() / 2f);
    }

    /** Stores the chosen position for this menu and orientation. */
    public void commitPosition() {
        StringPair position = getPosition();
        // The coordinates are cut to whole pixels by truncating toward zero.
        Point point = new Point((int) ((Number) position.first).floatValue(), (int) ((Number) position.second).floatValue());
        // Kept per orientation, so portrait and landscape each keep their own spot.
        menuSettings.setCustomPosition(point, getResources().getConfiguration().orientation);
    }

    public void refreshLayout() {
        ((View) binding.root).requestLayout();
    }

    /** The menu's size is known now: the popup is kept inside the screen. */
    public void onLayoutReady() {
        FrameLayout popup = (FrameLayout) binding.popup;
        // Once the sizes are known, a position set earlier may lie partly outside the root, so it
        // is clamped again.
        StringPair clamped = clampPosition((ConstraintLayout) binding.root, popup, popup.getX(), popup.getY());
        popup.setX(((Number) clamped.first).floatValue());
        popup.setY(((Number) clamped.second).floatValue());
    }

    public void onInsetsApplied() {
        // After insets change the layout, the popup is clamped again in the same way as after
        // layout.
        onLayoutReady();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PositioningBinding.inflate(getLayoutInflater());
        ConstraintLayout root = (ConstraintLayout) binding.root;
        setContentView(root);
        menuSettings = new MenuLayoutSettings(getIntent().getLongExtra("id", 0L));

        // The margins and paddings are read straight from the inflated layout, before any insets
        // are applied, and kept as the base values.
        ViewGroup.MarginLayoutParams topParams = (ViewGroup.MarginLayoutParams) binding.hint.getLayoutParams();
        baseTopMargin = topParams.topMargin;
        baseStartMargin = topParams.getMarginStart();
        baseEndMargin = topParams.getMarginEnd();
        ViewGroup.MarginLayoutParams bottomParams = (ViewGroup.MarginLayoutParams) binding.panel.getLayoutParams();
        panelTopMargin = bottomParams.topMargin;
        panelBottomMargin = bottomParams.bottomMargin;
        panelEndMargin = bottomParams.getMarginEnd();
        basePaddingTop = root.getPaddingTop();
        basePaddingBottom = root.getPaddingBottom();
        basePaddingStart = root.getPaddingStart();
        basePaddingEnd = root.getPaddingEnd();
        ViewCompat.setOnApplyWindowInsetsListener(root,
                new MenuInsetsListener(this, topParams, binding.hint, binding.panel, bottomParams, root));

        binding.confirm.setOnClickListener(new PositionConfirmClickListener(this, 0));
        binding.cancel.setOnClickListener(new PositionConfirmClickListener(this, 1));
        // The popup follows the finger; its centre goes under the touch point.
        root.setOnTouchListener((view, event) -> {
            FrameLayout popup = (FrameLayout) binding.popup;
            // Only down and move reposition the popup; on up it stays where the last move put it.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // The touch point becomes the centre. A touch at (500,800) with a 400x300 popup
                // gives a top-left of (300,650) before clamping.
                StringPair clamped = clampPosition(root, popup, event.getX() - popup.getWidth() / 2f, event.getY() - popup.getHeight() / 2f);
                popup.setX(((Number) clamped.first).floatValue());
                popup.setY(((Number) clamped.second).floatValue());
            }
            // Returning true on ACTION_DOWN is what makes the view receive the following MOVE
            // events of the gesture.
            return true;
        });
        Point start = menuSettings.getCustomPosition(getResources().getConfiguration().orientation);
        // Posted to the root so it runs after the pending layout pass, when the root and popup
        // have their sizes.
        root.post(new DispatchRunnable4(this, start, menuSettings, 17));
    }

    @Override
    public String getScreenTag() {
        return "MenuPositioning";
    }
}
