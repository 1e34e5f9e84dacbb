/*
 * Resolves the margin state for a requested side. invoke copies the request, fullscreen flag and
 * page list into a fresh instance with the given continuation and runs invokeSuspend at once.
 * invokeSuspend finds the first BallConfig on the requested side. When margins are active for that
 * page, it takes the margin for the orientation from the page's margin map. Otherwise it scales
 * the page's default margin by screen height over the longest screen dimension, and it returns the
 * result as a StateValue.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.List;
import java.util.Map;

public final class PageResolveLambda extends SuspendLambda2 implements QuadFunction {
    public PageRequest request;
    public boolean fullscreen;
    public List pages;
    public final PageStateProvider owner;

    public PageResolveLambda(PageStateProvider owner, Continuation continuation) {
        // Arity 4: three values plus the continuation.
        super(4, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object state, Object fullscreen, Object pages, Object continuation) {
        boolean z = (Boolean) fullscreen;
        // A new instance per call, so the fields hold only this call's arguments.
        PageResolveLambda state1 = new PageResolveLambda(this.owner, (Continuation) continuation);
        state1.request = (PageRequest)state;
        state1.fullscreen = z;
        state1.pages = (List)pages;
        return state1.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean showFromMargin;
        BallConfig activePage;
        PageRequest state = this.request;
        boolean fullscreenFlag = this.fullscreen;
        List pages = this.pages;
        ResultHelper.throwOnFailure($result);
        Side side1 = state.side;
        int orientationValue = state.orientation;
        boolean marginActive = state.marginActive;
        Object found = null;
        for(Object candidate : ((Iterable)pages)) {
            if(((BallConfig)candidate).getSide() == side1) {
                found = candidate;
                break;
            }
        }

        activePage = (BallConfig)found;
        boolean z = true;
        // The margin map is used only when both the request and the matched page enable margins.
        if(marginActive && activePage != null && activePage.isMarginEnabled()) {
            showFromMargin = z;
        }
        else {
            showFromMargin = false;
        }

        // Orientation 2 reads the same margin entry as 0.
        if(orientationValue == 2) {
            orientationValue = 0;
        }

        int value = 0;
        if(showFromMargin) {
            Map map = activePage == null ? null : activePage.getMargins();
            // A missing orientation key falls back to the page's default margin.
            Integer marginValue = map == null ? null : (Integer)map.get(new Integer(orientationValue));
            if(marginValue != null) {
                value = marginValue.intValue();
            }
            else {
                value = activePage == null ? 0 : activePage.getDefaultMargin();
            }
        }
        else {
            if(activePage != null) {
                value = activePage.getDefaultMargin();
            }

            Context context = this.owner.context;
            context.getClass();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Example: 1080 x 2400 px at density 2.75 leaves the default unchanged in portrait. In
            // landscape, 2400 x 1080 gives a height of 392.7 dp over 872.7 dp, so a default of 100
            // becomes 45. With no matching page the value stays 0.
            float screenHeight = ((float)metrics.heightPixels) / metrics.density;
            int maxMeasure = Math.max(metrics.widthPixels, metrics.heightPixels);
            float maxSize = ((float)maxMeasure) / metrics.density;
            // Skips the scaling when the size is zero or less.
            if(!(maxSize <= 0.0f)) {
                value = (int)(((float)value) * screenHeight / maxSize);
            }
        }

        return new StateValue(side1, fullscreenFlag, activePage, marginActive, value, showFromMargin, true);
    }

    // Compile-only shapes: the state that this lambda combines (the requested side, orientation and
    // margin flag), its owner's context and the state it answers, from a screen of the floating ball
    // that this commit does not have; nothing constructs them.
    public static final class PageRequest {
        public Side side;
        public int orientation;
        public boolean marginActive;
    }

    public static final class PageStateProvider {
        public Context context;
    }

    public static final class StateValue {
        public StateValue(Side side, boolean fullscreen, BallConfig page, boolean marginActive, int margin, boolean fromMargin, boolean resolved) {
            throw new UnsupportedOperationException();
        }
    }
}
