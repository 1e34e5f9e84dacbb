/*
 * Shows a menu panel that slides in from one screen edge over a full-screen dim view, driven by
 * drag gestures, animations and the back key. One float, slideOffset, runs from 0 (hidden) to
 * menuWidth (fully shown) and is the shared state: animateSlide, setDragOffset and the touch
 * handlers change it, and updateTranslation turns it into the panel's horizontal shift. After
 * reset, touches drag the panel open and settle picks open or close. Once the panel is open,
 * touches outside it or sideways drags dismiss it. loadMenu builds a QuickMenu inside contentHost,
 * and popMenu reloads the (id, name) entry on top of menuStack for back navigation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmasterpaid.R;

import java.util.Stack;

public final class EdgeSlideMenuView extends FrameLayout {
    /**
     * Full-screen layer under the panel; its alpha tracks slideOffset / menuWidth during
     * animations, and a tap on it closes the panel.
     */
    public final View backgroundDim;
    /**
     * Holds the menu's views; its width is kept equal to menuWidth and its gravity follows side.
     */
    public final FrameLayout contentHost;
    /**
     * Together with currentMenuId this identifies the loaded menu; loadMenu returns early when
     * both match and a menu builder exists.
     */
    public String currentMenuKey;
    /**
     * -1 means no menu is loaded; releaseMenu resets it to -1, and onConfigurationChanged then
     * falls back to the default width.
     */
    public long currentMenuId = -1;
    public QuickMenu menuBuilder;
    /**
     * Entries are StringPair values whose first is a menu id (a Number) and whose second is a menu
     * name; a non-empty stack makes loadMenu treat the menu as a sub-menu and lets popMenu reload
     * the top entry.
     */
    public final Stack menuStack = new Stack();
    public Side side = Side.LEFT;
    /**
     * Raw screen x from which drag distances are measured; it is set at the down event or, for a
     * dismiss drag started in onTouchEvent, copied from downRawX.
     */
    public float dragStartX;
    public float downRawX;
    public float downRawY;
    /**
     * True while a dismiss drag is in progress; it makes onInterceptTouchEvent claim every event
     * and is cleared on the up or cancel that ends the drag.
     */
    public boolean isDragged;
    /**
     * Panel width in pixels, 280dp by default; it is the upper bound of slideOffset.
     */
    public int menuWidth;
    public CompletionAction onCloseComplete;
    public CompletionAction onOpenComplete;
    /**
     * Visible width of the panel: 0 is fully hidden past the edge, and menuWidth is fully shown.
     */
    public float slideOffset;
    public ValueAnimator slideAnimator;
    public final int touchSlop;
    /**
     * Edge-drag mode: reset sets it and only open clears it, so after a drag that settles closed
     * the next touch again drags the panel from the edge.
     */
    public boolean isSnapping;
    /**
     * Set when a touch goes down outside the fully open panel; an up with no drag then closes the
     * panel.
     */
    public boolean isTouchActive;
    /**
     * These four hold values read in loadMenu (span count, scale, item-name and item-icon
     * visibility), so onConfigurationChanged can recompute the width without reading settings
     * again.
     */
    public int menuDisplayStyle = 1;
    public float menuWidthPercent = 1.0f;
    public boolean menuShadowEnabled = true;
    public boolean menuHeightEnabled = true;
    public String menuTheme = "WHITE";
    /**
     * Obtained fresh for each gesture, then recycled and nulled when the gesture ends with up or
     * cancel.
     */
    public VelocityTracker velocityTracker;

    /**
     * Puts the panel at fully hidden without animation and enters edge-drag mode, ready for a
     * gesture to pull it open.
     */
    public final void reset() {
        // onCloseComplete is set aside while the old animation is torn down and then restored, so
        // it stays registered for the next close.
        CompletionAction completionAction = this.onCloseComplete;
        this.onCloseComplete = null;
        Animator animator = this.slideAnimator;
        if (animator != null) {
            // Listeners are removed before cancel so the cancelled animation's callbacks,
            // including any completion, do not run.
            animator.removeAllListeners();
        }
        ValueAnimator valueAnimator = this.slideAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.slideAnimator = null;
        this.onCloseComplete = completionAction;
        this.slideOffset = 0.0f;
        updateTranslation();
        View view = this.backgroundDim;
        if (view != null) {
            // The dim stays transparent until an animation sets its alpha; setDragOffset does not
            // change it.
            view.setAlpha(0.0f);
        } else {
            NullChecks.throwUninitialized("backgroundDim");
            throw null;
        }
        // From here on, onInterceptTouchEvent takes every event, so children get none until open
        // clears this flag.
        this.isSnapping = true;
    }

    /**
     * Drops the current menu so loadMenu can build another: the builder is released, the id is
     * reset to -1 and the host is emptied.
     */
    public final void releaseMenu() {
        QuickMenu quickMenu = this.menuBuilder;
        if (quickMenu != null) {
            try {
                // The callback is cleared before release so the released menu no longer holds this
                // view's close lambda.
                quickMenu.callback = null;
                quickMenu.release(true);
            } catch (Exception e) {
                // A failing release is only logged; the state below is still cleared.
                IntentFactory.logError("Failed to release menu builder: ", e.getMessage(), "EdgeSlideMenuView");
            }
        }
        this.menuBuilder = null;
        this.currentMenuId = -1L;
        ViewGroup contentHost = this.contentHost;
        if (contentHost != null) {
            contentHost.removeAllViews();
        } else {
            NullChecks.throwUninitialized("contentHost");
            throw null;
        }
    }

    /**
     * Animates slideOffset from its current value to f, over 250 ms when z is true and 0 ms
     * otherwise; the completion runs only if this animation ends without being cancelled.
     */
    public final void animateSlide(float f, boolean z, CompletionAction completionAction) {
        ValueAnimator valueAnimator = this.slideAnimator;
        if (valueAnimator != null) {
            // Because the new animation starts from the current slideOffset after this cancel, a
            // reversed slide continues from wherever the previous one stopped.
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(this.slideOffset, f);
        valueAnimator2.setDuration(z ? 250L : 0L);
        valueAnimator2.setInterpolator(new DecelerateInterpolator());
        valueAnimator2.addUpdateListener(animation -> {
            this.slideOffset = (float) animation.getAnimatedValue();
            updateTranslation();
            // Dim alpha is the visible fraction: offset 420 of width 840 gives 0.5. The width
            // check avoids dividing by zero.
            this.backgroundDim.setAlpha(this.menuWidth > 0 ? this.slideOffset / this.menuWidth : 0.0f);
        });
        // A cancelled slide (a new one replaces it) doesn't run its completion.
        valueAnimator2.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && completionAction != null) {
                    completionAction.invoke();
                }
            }
        });
        valueAnimator2.start();
        this.slideAnimator = valueAnimator2;
    }

    /**
     * Shows the view, leaves edge-drag mode and slides to fully open; onOpenComplete is read when
     * the slide finishes, not when open is called.
     */
    public final void open() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        this.isSnapping = false;
        animateSlide(this.menuWidth, true, () -> {
            if (this.onOpenComplete != null) {
                this.onOpenComplete.invoke();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Sets slideOffset directly during an edge drag, clamped to 0..menuWidth, and keeps the whole
     * view gone until the drag passes a threshold.
     */
    public final void setDragOffset(float f) {
        this.slideOffset = MathUtils.clamp(f, 0.0f, this.menuWidth);
        // The threshold is 3% of the width but at least 15 px: width 840 gives 25.2 px, while
        // width 300 gives 9, so 15 is used. A small nudge from the edge therefore keeps the view
        // gone.
        float f2 = this.menuWidth * 0.03f;
        if (f2 < 15.0f) {
            f2 = 15.0f;
        }
        if (this.slideOffset >= f2) {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        } else if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
        updateTranslation();
    }

    /**
     * Hides the panel; z true means no animation. A near-closed panel (5 px or less visible) is
     * finished at once and onCloseComplete runs before close returns; otherwise it runs after the
     * slide to 0 ends.
     */
    public final void close(boolean z) {
        if (this.slideOffset <= 5.0f) {
            ValueAnimator valueAnimator = this.slideAnimator;
            if (valueAnimator != null) {
                // Cancelling here also skips the completion of any running open.
                valueAnimator.cancel();
            }
            this.slideOffset = 0.0f;
            updateTranslation();
            setVisibility(View.GONE);
            CompletionAction completionAction = this.onCloseComplete;
            if (completionAction != null) {
                completionAction.invoke();
                return;
            }
            return;
        }
        animateSlide(0.0f, !z, () -> {
            setVisibility(View.GONE);
            if (this.onCloseComplete != null) {
                this.onCloseComplete.invoke();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Decides where an edge drag ends. It opens if the drag moved more than 35% of the width or
     * the velocity (px/s, positive toward opening) exceeds 200 dp/s, and closes otherwise. With
     * width 840 and density 3 the limits are 294 px or 600 px/s.
     */
    public final void settle(float velocity, float distance) {
        float f3 = this.menuWidth * 0.35f;
        float f5 = 200.0f;
        float f6 = getResources().getDisplayMetrics().density;
        if (!(distance > f3) && !(velocity > f6 * f5)) {
            close(false);
        } else {
            open();
        }
    }

    /**
     * Applies a new positive width to contentHost and keeps slideOffset consistent with it; zero,
     * negative or unchanged values are ignored.
     */
    public final void setMenuWidth(int i) {
        if (i > 0 && i != this.menuWidth) {
            int i2 = this.menuWidth;
            this.menuWidth = i;
            ViewGroup contentHost = this.contentHost;
            if (contentHost != null) {
                ViewGroup.LayoutParams layoutParams = contentHost.getLayoutParams();
                // With no layout params the new width is not applied to the host, though menuWidth
                // and the offset still change.
                if (layoutParams != null) {
                    layoutParams.width = i;
                    ViewGroup contentHost2 = this.contentHost;
                    if (contentHost2 != null) {
                        contentHost2.setLayoutParams(layoutParams);
                    } else {
                        NullChecks.throwUninitialized("contentHost");
                        throw null;
                    }
                }
                float f = this.slideOffset;
                float f2 = i2;
                ValueAnimator valueAnimator = this.slideAnimator;
                // A panel fully open at the old width stays fully open at the new one, and any
                // running animation is stopped.
                if (f >= f2) {
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    this.slideOffset = this.menuWidth;
                } else if (valueAnimator != null && valueAnimator.isRunning()) {
                    boolean z = this.slideOffset > f2 / 2.0f;
                    ValueAnimator valueAnimator2 = this.slideAnimator;
                    if (valueAnimator2 != null) {
                        valueAnimator2.cancel();
                    }
                    if (z) {
                        this.slideOffset = this.menuWidth;
                    }
                }
                updateTranslation();
                return;
            }
            NullChecks.throwUninitialized("contentHost");
            throw null;
        }
    }

    /**
     * Shifts the panel by its hidden part, menuWidth - slideOffset: toward negative x for side
     * ordinal 0 and toward positive x for ordinal 1. Width 800 with offset 200 gives -600 or 600.
     */
    public final void updateTranslation() {
        float f = this.menuWidth - this.slideOffset;
        ViewGroup contentHost = this.contentHost;
        Float f2 = null;
        if (contentHost != null) {
            int ordinal = this.side.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    AssertionHelper.unreachable();
                } else {
                    f2 = Float.valueOf(f);
                }
            } else {
                f2 = Float.valueOf(-f);
            }
            if (f2 != null) {
                contentHost.setTranslationX(f2.floatValue());
                return;
            }
            return;
        }
        NullChecks.throwUninitialized("contentHost");
        throw null;
    }

    /**
     * Replaces the panel's content with the menu (name, menuId). It reads the menu's layout and
     * theme settings to size the panel, builds and shows a QuickMenu in contentHost, and wires the
     * back and edit buttons. Each of the two stages catches and logs its own failure, so a width
     * error still lets the content load.
     */
    public final void loadMenu(String name, long menuId) {
        if (this.currentMenuId == menuId && NullChecks.areEqual(this.currentMenuKey, name) && this.menuBuilder != null) {
            return;
        }
        releaseMenu();
        this.currentMenuId = menuId;
        this.currentMenuKey = name;
        Stack stack = this.menuStack;
        boolean empty = stack.isEmpty();
        boolean isSubMenu = !empty;
        Point screenSize = DisplayUtils.getScreenSize(getContext(), true, true, -1);
        // The menu is anchored at the screen edge on the panel's side, halfway down the screen.
        int anchorX = this.side == Side.LEFT ? 0 : screenSize.x;
        int anchorY = screenSize.y / 2;
        try {
            MenuLayoutSettings layoutSettings = new MenuLayoutSettings(menuId);
            SettingsStore s = layoutSettings.settings;
            // For a sub-menu, the stored FirstLaunch flag is cleared on load.
            if (!empty) {
                if (s.prefs.getBoolean("FirstLaunch", true)) {
                    s.putBoolean("FirstLaunch", false);
                }
            }
            // The values stored here are reused by onConfigurationChanged to recompute the width.
            this.menuDisplayStyle = layoutSettings.getSpanCountForPage(getResources(), layoutSettings.getItemCountPerPage(), layoutSettings.isItemNameVisible(), layoutSettings.isItemIconVisible(), layoutSettings.getScale(), -1);
            this.menuWidthPercent = layoutSettings.getScale();
            this.menuShadowEnabled = layoutSettings.isItemNameVisible();
            this.menuHeightEnabled = layoutSettings.isItemIconVisible();
            s.prefs.getInt("Opacity", 100);
            String str = new ThemeSettings(getContext(), menuId).themeName;
            str.getClass();
            this.menuTheme = str;
            Context context = getContext();
            ThemeSettings.resolveColor(ThemeSettings.defaultPrimaryColor, context, this.menuTheme);
            setMenuWidth((int) MenuLayoutSettings.computeMenuWidth(layoutSettings.getScale(), this.menuDisplayStyle, getResources(), layoutSettings.isItemNameVisible(), layoutSettings.isItemIconVisible()));
        } catch (Exception e) {
            IntentFactory.logError("Failed to calculate menu width: ", e.getMessage(), "EdgeSlideMenuView");
        }
        try {
            // The parent id is the top stack entry's id, or -1 for a top-level menu; it goes to
            // the menu params and to the editor.
            long parentMenuId = !stack.isEmpty() ? ((Number) ((StringPair) stack.peek()).first).longValue() : -1L;
            MenuPanelParams params = new MenuPanelParams(getContext(), getContentHost(), 37, menuId, 0);
            params.anchorX = anchorX;
            params.anchorY = anchorY;
            int screenWidth = screenSize.x;
            int screenHeight = screenSize.y;
            params.screenWidth = screenWidth;
            params.screenHeight = screenHeight;
            params.menuName = name;
            params.fromMenuId = parentMenuId;
            // The sub-menu flag, the size overrides (-1: none) and a sub-menu callback have no counterpart in QuickMenu.
            params.embedded = true;
            // When the menu asks to close, this panel closes, and the menu's immediately flag is
            // passed on as close's no-animation flag.
            params.callback = (closeAll, immediately) -> close(immediately);
            QuickMenu menu = new QuickMenu(params);
            this.menuBuilder = menu;
            menu.show(false);
            FrameLayout menuView = getContentHost();
            // Only sub-menus get a back button handler, which pops to the parent menu.
            if (!empty) {
                View backButton = menuView.findViewById(R.id.menu_back_btn);
                if (backButton != null) {
                    backButton.setOnClickListener(v -> popMenu());
                }
            }
            View editButton = menuView.findViewById(R.id.menu_edit_btn);
            if (editButton != null) {
                // The edit button is shown only when the preference allows it; a click opens the
                // editor for this menu with the same anchor and parent, then closes the panel
                // without animation.
                editButton.setVisibility(!AppGlobals.appPreferences.isQuickMenuSettingsIconVisible() ? View.GONE : View.VISIBLE);
                editButton.setOnClickListener(v -> {
                    ActivityMenuEditor.startFromService(anchorX, anchorY, 37, 1, -1, 0, menuId, parentMenuId, getContext(), name, isSubMenu);
                    close(true);
                });
            }
        } catch (Exception e) {
            IntentFactory.logError("Failed to load menu content: ", e.getMessage(), "EdgeSlideMenuView");
        }
    }

    /**
     * Reloads the menu stored on top of menuStack and returns true, or returns false on an empty
     * stack so the back key closes the panel instead.
     */
    public final boolean popMenu() {
        Stack stack = this.menuStack;
        if (!stack.isEmpty()) {
            StringPair pair = (StringPair) stack.pop();
            long longValue = ((Number) pair.first).longValue();
            loadMenu((String) pair.second, longValue);
            return true;
        }
        return false;
    }

    /**
     * Moves the panel to the start or end edge (Gravity.START or Gravity.END) and resets
     * slideOffset to 0, so it sits fully hidden past the new edge.
     */
    public final void setSide(Side handleSide) {
        handleSide.getClass();
        this.side = handleSide;
        ViewGroup contentHost = this.contentHost;
        if (contentHost != null) {
            ViewGroup.LayoutParams layoutParams = contentHost.getLayoutParams();
            layoutParams.getClass();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.gravity = this.side == Side.LEFT ? 8388611 : 8388613;
            ViewGroup contentHost2 = this.contentHost;
            if (contentHost2 != null) {
                contentHost2.setLayoutParams(params);
                this.slideOffset = 0.0f;
                updateTranslation();
                return;
            }
            NullChecks.throwUninitialized("contentHost");
            throw null;
        }
        NullChecks.throwUninitialized("contentHost");
        throw null;
    }

    /**
     * Decides when this view takes a gesture away from the panel's children. It always does during
     * an edge drag or a dismiss drag. When the panel is fully open, it also takes touches that
     * land outside the panel and horizontal drags past touch slop. While the panel is only partly
     * open, the default handling applies.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        motionEvent.getClass();
        if (this.isSnapping || this.isDragged) {
            return true;
        }
        if (this.slideOffset >= this.menuWidth) {
            switch (motionEvent.getActionMasked()) {
                // ACTION_DOWN records the raw coordinates as both the down point and the drag
                // start.
                case 0:
                    this.downRawX = motionEvent.getRawX();
                    this.dragStartX = motionEvent.getRawX();
                    float downX = motionEvent.getX();
                    ViewGroup contentHost = this.contentHost;
                    if (contentHost != null) {
                        float left = contentHost.getLeft();
                        ViewGroup contentHost2 = this.contentHost;
                        if (contentHost2 != null) {
                            float translationX = left + contentHost2.getTranslationX();
                            ViewGroup contentHost3 = this.contentHost;
                            if (contentHost3 != null) {
                                // The panel bounds in this view's coordinates include its
                                // translation, so they match where the panel is drawn.
                                float width = translationX + contentHost3.getWidth();
                                // Touches on the panel itself go to its children; touches outside start a dismiss gesture.
                                if (!(downX < translationX) && !(downX > width)) {
                                    return false;
                                }
                                this.isTouchActive = true;
                                this.downRawY = motionEvent.getRawY();
                                VelocityTracker velocityTracker = this.velocityTracker;
                                if (velocityTracker != null) {
                                    velocityTracker.recycle();
                                }
                                this.velocityTracker = VelocityTracker.obtain();
                                return true;
                            } else {
                                NullChecks.throwUninitialized("contentHost");
                                throw null;
                            }
                        } else {
                            NullChecks.throwUninitialized("contentHost");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitialized("contentHost");
                        throw null;
                    }
                // ACTION_UP and ACTION_CANCEL end any outside touch.
                case 1:
                case 3:
                    this.isTouchActive = false;
                    break;
                // ACTION_MOVE: a move wider than the slop and more horizontal than vertical
                // becomes a dismiss drag, measured from the down point.
                case 2:
                    float deltaX = Math.abs(motionEvent.getRawX() - this.downRawX);
                    float deltaY = Math.abs(motionEvent.getRawY() - this.downRawY);
                    if (deltaX > this.touchSlop && deltaX > deltaY) {
                        this.isDragged = true;
                        VelocityTracker velocityTracker2 = this.velocityTracker;
                        if (velocityTracker2 != null) {
                            velocityTracker2.recycle();
                        }
                        this.velocityTracker = VelocityTracker.obtain();
                        return true;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * Handles the gestures claimed above. A down starts an edge drag or continues an outside
     * touch, and moves update slideOffset. An up or cancel measures velocity and settles the panel
     * open or closed, and a plain tap outside the panel closes it.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getClass();
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == 0) {
            // In edge-drag mode every down is taken, and velocity tracking restarts from this
            // point.
            if (this.isSnapping) {
                this.dragStartX = motionEvent.getRawX();
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                VelocityTracker tracker = VelocityTracker.obtain();
                this.velocityTracker = tracker;
                if (tracker != null) {
                    tracker.addMovement(motionEvent);
                }
                return true;
            }
            if (this.isTouchActive) {
                VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.addMovement(motionEvent);
                }
                return true;
            }
            // A down that is neither an edge drag nor an outside touch is not consumed.
            return false;
        }
        if (actionMasked != 1) {
            if (actionMasked == 2) {
                VelocityTracker velocityTracker3 = this.velocityTracker;
                if (velocityTracker3 != null) {
                    velocityTracker3.addMovement(motionEvent);
                }
                if (this.isSnapping) {
                    // During an edge drag, movement away from the edge opens the panel. Ordinal 0
                    // keeps positive dx and ordinal 1 uses -dx; movement the other way counts as
                    // 0. With ordinal 1, start 1000 and x 700, dx is -300 and the offset becomes
                    // 300.
                    float rawX = motionEvent.getRawX() - this.dragStartX;
                    int ordinal = this.side.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            if (-rawX < 0.0f) {
                                rawX = 0.0f;
                            } else {
                                rawX = -rawX;
                            }
                        } else {
                            AssertionHelper.unreachable();
                            return false;
                        }
                    } else if (rawX < 0.0f) {
                        rawX = 0.0f;
                    }
                    setDragOffset(rawX);
                    return true;
                }
                if (this.isTouchActive && !this.isDragged) {
                    float deltaX = Math.abs(motionEvent.getRawX() - this.downRawX);
                    float deltaY = Math.abs(motionEvent.getRawY() - this.downRawY);
                    float touchSlop = this.touchSlop;
                    // Any move past the slop on either axis turns an outside touch into a dismiss
                    // drag, measured from the down point.
                    if (deltaX > touchSlop || deltaY > touchSlop) {
                        this.isDragged = true;
                        this.dragStartX = this.downRawX;
                    }
                }
                if (this.isDragged) {
                    // During a dismiss drag, movement toward the edge hides the panel. For ordinal
                    // 0, dx is negated, so start 900, x 700 and width 800 give 200 hidden and an
                    // offset of 600.
                    float rawX2 = motionEvent.getRawX() - this.dragStartX;
                    int ordinal2 = this.side.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            AssertionHelper.unreachable();
                            return false;
                        }
                    } else {
                        rawX2 = -rawX2;
                    }
                    this.slideOffset = this.menuWidth - MathUtils.clamp(rawX2, 0.0f, this.menuWidth);
                    updateTranslation();
                    return true;
                }
                return this.isTouchActive;
            }
            // Actions other than down, move, up and cancel go to the default handler.
            if (actionMasked != 3) {
                return super.onTouchEvent(motionEvent);
            }
        }
        boolean z = this.isTouchActive;
        this.isTouchActive = false;
        VelocityTracker velocityTracker4 = this.velocityTracker;
        if (velocityTracker4 != null) {
            velocityTracker4.addMovement(motionEvent);
        }
        VelocityTracker velocityTracker5 = this.velocityTracker;
        if (velocityTracker5 != null) {
            // Velocity is computed in pixels per second (units of 1000 ms).
            velocityTracker5.computeCurrentVelocity(1000);
        }
        VelocityTracker velocityTracker6 = this.velocityTracker;
        float xVel = velocityTracker6 != null ? velocityTracker6.getXVelocity() : 0.0f;
        VelocityTracker velocityTracker7 = this.velocityTracker;
        if (velocityTracker7 != null) {
            velocityTracker7.recycle();
        }
        this.velocityTracker = null;
        // An edge drag settles with its absolute distance; the velocity is negated for ordinal 1
        // so that positive always means toward opening.
        if (this.isSnapping) {
            float distance = Math.abs(motionEvent.getRawX() - this.dragStartX);
            int ordinal3 = this.side.ordinal();
            if (ordinal3 != 0) {
                if (ordinal3 == 1) {
                    xVel = -xVel;
                } else {
                    AssertionHelper.unreachable();
                    return false;
                }
            }
            settle(xVel, distance);
            return true;
        }
        // A dismiss drag closes the panel if it moved more than 15% of the width or was flung
        // toward the edge faster than 120 dp/s; otherwise it springs back open. Width 800 at
        // density 2 means 120 px or 240 px/s. Velocity is negated for ordinal 0 so that positive
        // means toward the edge.
        if (this.isDragged) {
            this.isDragged = false;
            float distance2 = Math.abs(motionEvent.getRawX() - this.dragStartX);
            int ordinal4 = this.side.ordinal();
            if (ordinal4 != 0) {
                if (ordinal4 != 1) {
                    AssertionHelper.unreachable();
                    return false;
                }
            } else {
                xVel = -xVel;
            }
            float distance3 = this.menuWidth * 0.15f;
            if (!(distance2 > distance3) && !(xVel > getResources().getDisplayMetrics().density * 120.0f)) {
                open();
                return true;
            }
            close(false);
            return true;
        }
        // A down-and-up outside the panel with no drag closes it; a cancel does not.
        if (!z || motionEvent.getActionMasked() != 1) {
            return false;
        }
        close(false);
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (configuration == null) {
            return;
        }
        int newWidth = (int) (280 * getResources().getDisplayMetrics().density);
        if (this.currentMenuId != -1) {
            newWidth = (int) MenuLayoutSettings.computeMenuWidth(this.menuWidthPercent, this.menuDisplayStyle, getResources(), this.menuShadowEnabled, this.menuHeightEnabled);
        }
        if (newWidth != this.menuWidth) {
            setMenuWidth(newWidth);
        }
        QuickMenu quickMenu = this.menuBuilder;
        if (quickMenu != null) {
            quickMenu.onConfigurationChanged(configuration);
        }
        post(new TaskRunnable3(10, this));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.slideAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.slideAnimator = null;
    }

    public final CompletionAction getOnCloseComplete() {
        return this.onCloseComplete;
    }

    /**
     * The close completion is read when a close finishes, so a replacement set during a running
     * close is the one that runs.
     */
    public final void setOnCloseComplete(CompletionAction completionAction) {
        this.onCloseComplete = completionAction;
    }

    public final CompletionAction getOnOpenComplete() {
        return this.onOpenComplete;
    }

    public final void setOnOpenComplete(CompletionAction completionAction) {
        this.onOpenComplete = completionAction;
    }

    /**
     * This is the host view that loadMenu passes to QuickMenu and then searches for the back and
     * edit buttons.
     */
    public final FrameLayout getContentHost() {
        FrameLayout frameLayout = this.contentHost;
        if (frameLayout != null) {
            return frameLayout;
        }
        NullChecks.throwUninitialized("contentHost");
        throw null;
    }

    public final Side getSide() {
        return this.side;
    }

    /**
     * Consumes both the press and the release of the back key (key code 4). On release it pops to
     * the parent menu, or closes the panel when there is none. Other keys take the default path.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == 4) {
            if (keyEvent.getAction() == 1 && !popMenu()) {
                close(false);
            }
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Builds the dim layer and, above it, the content host at the default 280dp width with start
     * gravity. The view starts gone and is focusable in touch mode so it can receive the back key.
     */
    public EdgeSlideMenuView(ServiceFloatingBall context) {
        super(context, null, 0);
        int i = ThemeSettings.defaultPrimaryColor;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.menuWidth = (int) (280 * getResources().getDisplayMetrics().density);
        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor(""));
        view.setAlpha(0.0f);
        view.setOnClickListener(v -> close(false));
        this.backgroundDim = view;
        // -1 is MATCH_PARENT, so the dim covers the whole view.
        addView(view, new FrameLayout.LayoutParams(-1, -1));
        this.contentHost = new FrameLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.menuWidth, -1);
        layoutParams.gravity = 8388611;
        FrameLayout frameLayout = this.contentHost;
        if (frameLayout != null) {
            // The host is added after the dim so the panel draws on top of it.
            addView(frameLayout, layoutParams);
            setVisibility(View.GONE);
            setFocusable(true);
            setFocusableInTouchMode(true);
            return;
        }
        NullChecks.throwUninitialized("contentHost");
        throw null;
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
    }
}
