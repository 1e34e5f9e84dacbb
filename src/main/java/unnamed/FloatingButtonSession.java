package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.app.Service;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The floating buttons of one service (the overlay service, or the accessibility service in
 * accessibility mode): one FloatingBallController per enabled button, buttons 1 and 2 for
 * everyone and 3 to 10 only with premium.
 */
public final class FloatingButtonSession {
    public static final int FREE_BUTTONS = 2;

    public final Service service;
    public final CoroutineDispatcher dispatcher;
    public final CoroutineScope sessionScope;
    public final LinkedHashMap<Integer, FloatingBallController> ballViews = new LinkedHashMap<>();
    /** This session while its buttons are on screen, otherwise null. */
    public FloatingButtonSession currentSession;

    public FloatingButtonSession(Service service, CoroutineDispatcher dispatcher, CoroutineScope scope) {
        this.service = service;
        this.dispatcher = dispatcher;
        this.sessionScope = scope;
    }

    /**
     * Puts every enabled button on screen (a button already shown is kept) and takes off the ones
     * that are no longer enabled or allowed. Returns whether at least one button shows.
     */
    public boolean show(boolean premiumState, boolean force, boolean animShow, int initialX, int initialY) {
        boolean premium = premiumState || AppGlobals.isPremium();
        for (int id : FloatingBallController.allLevels) {
            boolean wanted = AppGlobals.appPreferences.isFloatingBallEnabled(id) && (id <= FREE_BUTTONS || premium);
            FloatingBallController ball = ballViews.get(id);
            if (!wanted) {
                if (ball != null) {
                    ball.stop();
                    ballViews.remove(id);
                }
                continue;
            }
            if (ball == null) {
                ball = new FloatingBallController(service, id, sessionScope, dispatcher, service instanceof AccessibilityService);
                ball.showingIntro = animShow;
                if (ball.startInternal()) {
                    ballViews.put(id, ball);
                }
            } else if (force) {
                FloatingBallController.loadSettings(ball, null);
            }
        }
        currentSession = ballViews.isEmpty() ? null : this;
        return !ballViews.isEmpty();
    }

    /** The suspending form used by OwnerContinuation; it runs show at once. */
    public Object run(int attempt, boolean premiumState, boolean force, boolean animShow, int initialX, int initialY, Continuation<?> continuation) {
        return show(premiumState, force, animShow, initialX, initialY);
    }

    public static boolean open(FloatingButtonSession session, boolean premiumState, boolean force, boolean animShow, int initialX, int initialY) {
        return session.show(premiumState, force, animShow, initialX, initialY);
    }

    /** Takes every button off screen. */
    public void stop() {
        for (FloatingBallController ball : ballViews.values()) {
            ball.stop();
        }
        ballViews.clear();
        currentSession = null;
    }

    public void close() {
        stop();
    }

    /** Each shown button reloads its stored settings and icon. */
    public void refresh() {
        for (FloatingBallController ball : ballViews.values()) {
            FloatingBallController.loadSettings(ball, null);
        }
    }

    /** Each button moves to the place stored for the new rotation. */
    public void onOrientationChanged(int orientation) {
        for (FloatingBallController ball : ballViews.values()) {
            ball.updateLayoutForRotation(ball.getRotation());
        }
    }
}
