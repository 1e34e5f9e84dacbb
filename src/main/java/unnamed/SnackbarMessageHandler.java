/*
 * Drives snackbar-style bars and two cleanup jobs from Handler messages. For id 0, a show message
 * adds the bar's view to its target parent once, giving it a swipe behaviour and an anchor offset,
 * then shows it when laid out or flags it for later. A hide message animates the view out by
 * fading or sliding, or calls onViewHidden directly when no animation runs.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.bumptech.glide.load.engine.Resource;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Handler callback chosen by $r8$classId: 0 shows (what 0) or hides (what 1) a TransientBar, 1
 * evicts a cache key, and others call recycle(). Unknown codes return false so the Handler handles
 * them itself.
 */
public final class SnackbarMessageHandler implements Handler.Callback {
    /**
     * Set once by the constructor; one Handler callback always takes the same branch.
     */
    public final int $r8$classId;

    public SnackbarMessageHandler(int r2) {
        this.$r8$classId = r2;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int classId = this.$r8$classId;
        // Starts true; each branch clears it for a what it does not handle.
        boolean z = true;
        // Anchor offset, left at 0 when the bar has no anchor view.
        int c2 = 0;
        switch (classId) {
            case 0: {
                int what = msg.what;
                if (what != 0) {
                    if (what != 1) {
                        z = false;
                    } else {
                        TransientBar transientBar = (TransientBar) msg.obj;
                        // arg1 is handed to the end listener of whichever animation runs.
                        int i2 = msg.arg1;
                        BarLayout snackbarBaseLayout2 = transientBar.view;
                        AccessibilityManager accessibilityManager = transientBar.accessibilityManager;
                        // Animate only when no accessibility service asks to skip animations
                        animate: {
                            if (accessibilityManager != null) {
                                // Feedback type 1 is spoken feedback: a non-empty or null list
                                // skips the animation and hides at once, while a null manager or
                                // an empty list allows it.
                                List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                                if (enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty()) {
                                    break animate;
                                }
                            }
                            // A view that is not VISIBLE also skips the animation.
                            if (snackbarBaseLayout2.getVisibility() == 0) {
                                // Animation mode 1 runs a 1-to-0 float animator with the fade
                                // settings; any other mode runs an integer slide animator.
                                if (snackbarBaseLayout2.getAnimationMode() == 1) {
                                    ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                                    ofFloat.setInterpolator(transientBar.fadeInterpolator);
                                    ofFloat.addUpdateListener(new BarAnimatorUpdateListener(transientBar, 0, (byte) 0));
                                    ofFloat.setDuration(transientBar.fadeDuration);
                                    ofFloat.addListener(new BarAnimatorListener(transientBar, i2, 0));
                                    ofFloat.start();
                                    return z;
                                }
                                ValueAnimator valueAnimator = new ValueAnimator();
                                View snackbarBaseLayout3 = transientBar.view;
                                // Slide distance is the height plus any bottom margin, e.g. a 120
                                // px bar with a 16 px margin animates from 0 to 136.
                                int height = snackbarBaseLayout3.getHeight();
                                ViewGroup.LayoutParams layoutParams3 = snackbarBaseLayout3.getLayoutParams();
                                if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                                    height += ((ViewGroup.MarginLayoutParams) layoutParams3).bottomMargin;
                                }
                                valueAnimator.setIntValues(0, height);
                                valueAnimator.setInterpolator(transientBar.slideInterpolator);
                                valueAnimator.setDuration(transientBar.slideDuration);
                                valueAnimator.addListener(new BarAnimatorListener(transientBar, i2, 2));
                                valueAnimator.addUpdateListener(new BarAnimatorUpdateListener(transientBar, 3, (byte) 0));
                                valueAnimator.start();
                                return z;
                            }
                        }
                        // Reached only when no animation was started.
                        transientBar.onViewHidden();
                    }
                } else {
                    TransientBar transientBar = (TransientBar) msg.obj;
                    BarLayout snackbarBaseLayout = transientBar.view;
                    ViewGroup targetParent = transientBar.targetParent;
                    // Setup runs only while the view has no parent, so a repeated show message
                    // does not add it twice.
                    if (snackbarBaseLayout.getParent() == null) {
                        ViewGroup.LayoutParams layoutParams = snackbarBaseLayout.getLayoutParams();
                        // Only CoordinatorLayout parameters get the swipe behaviour, with the
                        // manager callback and a BarCallback wired in.
                        if (layoutParams instanceof CoordinatorParams) {
                            CoordinatorParams layoutParams2 = (CoordinatorParams) layoutParams;
                            BaseTransientBottomBar$Behavior baseTransientBottomBar$Behavior = new BaseTransientBottomBar$Behavior();
                            CameraTaskRunner cameraTaskRunner = baseTransientBottomBar$Behavior.i;
                            cameraTaskRunner.listener = transientBar.managerCallback;
                            baseTransientBottomBar$Behavior.b = new BarCallback(13, transientBar);
                            layoutParams2.setBehavior(baseTransientBottomBar$Behavior);
                            if (transientBar.getAnchorView() == null) {
                                // 80 is Gravity.BOTTOM, marking the bottom edge as inset when
                                // there is no anchor.
                                layoutParams2.insetEdge = 80;
                            }
                        }
                        // addingToParent is true only for the duration of addView.
                        snackbarBaseLayout.addingToParent = true;
                        targetParent.addView(snackbarBaseLayout);
                        snackbarBaseLayout.addingToParent = false;
                        if (transientBar.getAnchorView() != null) {
                            int[] iArr = new int[2];
                            transientBar.getAnchorView().getLocationOnScreen(iArr);
                            int i = iArr[1];
                            int[] iArr2 = new int[2];
                            targetParent.getLocationOnScreen(iArr2);
                            // Distance from the anchor's top to the parent's bottom on screen,
                            // e.g. parent at y 100 with height 800 and anchor at y 850 gives 50.
                            c2 = (targetParent.getHeight() + iArr2[1]) - i;
                        }
                        transientBar.anchorOffset = c2;
                        transientBar.updateMargins();
                        // Stays INVISIBLE until showView runs.
                        snackbarBaseLayout.setVisibility(4);
                    }
                    WeakHashMap weakHashMap = ViewCompatHelper.viewPropertyAnimators;
                    // A view not yet laid out gets pendingShow instead of being shown now.
                    if (snackbarBaseLayout.isLaidOut()) {
                        transientBar.showView();
                    } else {
                        transientBar.pendingShow = true;
                    }
                }
                return z;
            }
            case 1:
                if (msg.what == 1) {
                    KeyLruCache cacheKey = (KeyLruCache) msg.obj;
                    // The key removes itself from the map it belongs to.
                    cacheKey.cache.remove(cacheKey);
                } else {
                    z = false;
                }
                return z;
            default:
                if (msg.what == 1) {
                    ((Resource) msg.obj).recycle();
                } else {
                    z = false;
                }
                return z;
        }
    }

    // Compile-only shapes: Material's snackbar internals that case 0 (a copy of BaseTransientBottomBar's handler) names
    // (the bar with its view, animations and manager callback, its layout, animator listeners, the swipe behaviour
    // under its binary name, with its delegate and callback, and the dismiss callback), and the key of case 1's cache
    // (a Glide cache key); the real members are private to Material and Glide. Nothing constructs this handler with
    // those cases here; their bodies throw.
    public abstract static class TransientBar {
        /**
         * The bar's own layout; its visibility, animation mode and parent decide both paths.
         */
        public BarLayout view;
        public AccessibilityManager accessibilityManager;
        public android.animation.TimeInterpolator fadeInterpolator;
        public long fadeDuration;
        public android.animation.TimeInterpolator slideInterpolator;
        public long slideDuration;
        public ViewGroup targetParent;
        /**
         * Given to the behaviour's delegate as its listener when the view is first added.
         */
        public Object managerCallback;
        /**
         * Set on each first add from the anchor position, before updateMargins runs.
         */
        public int anchorOffset;
        /**
         * Set when a show message finds the view not laid out.
         */
        public boolean pendingShow;

        public abstract View getAnchorView();

        public abstract void onViewHidden();

        public abstract void updateMargins();

        public abstract void showView();
    }

    public abstract static class BarLayout extends android.widget.FrameLayout {
        /**
         * True only while the handler's addView call is running.
         */
        public boolean addingToParent;

        public BarLayout(android.content.Context context) {
            super(context);
        }

        public abstract int getAnimationMode();
    }

    public static final class BarAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public BarAnimatorUpdateListener(TransientBar bar, int kind, byte unused) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class BarAnimatorListener extends android.animation.AnimatorListenerAdapter {
        public BarAnimatorListener(TransientBar bar, int event, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class CoordinatorParams
            extends androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams {
        public CoordinatorParams(int width, int height) {
            super(width, height);
        }
    }

    public static class BaseTransientBottomBar$Behavior extends BaseTransientBottomBar.Behavior {
        /**
         * Delegate whose listener receives the bar's manager callback.
         */
        public CameraTaskRunner i;
        /**
         * Callback built with kind 13 and the bar.
         */
        public BarCallback b;
    }

    public abstract static class CameraTaskRunner {
        public Object listener;
    }

    public static final class BarCallback {
        public BarCallback(int kind, TransientBar bar) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class KeyLruCache {
        /**
         * Map the key removes itself from on a what 1 message.
         */
        public java.util.Map cache;
    }
}
