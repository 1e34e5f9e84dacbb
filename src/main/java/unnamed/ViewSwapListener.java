/*
 * When a transition ends, removes itself from that transition, sets one view to GONE and sets each
 * view in a list to VISIBLE. On start, pause and resume it removes and re-adds itself, so it stays
 * attached until the end. Cancel, repeat and stop do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewSwapListener implements ViewTransitionListener {
    public final View hiddenView;
    public final ArrayList<View> shownViews;

    public ViewSwapListener(View hidden, ArrayList<View> shown) {
        this.hiddenView = hidden;
        this.shownViews = shown;
    }

    @Override
    public void onTransitionEnd(ViewTransition transition) {
        // Removing the listener first means a later end of the same transition does not swap the
        // views again.
        transition.removeListener(this);
        hiddenView.setVisibility(View.GONE);
        var list = shownViews;
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTransitionStart(ViewTransition transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }

    /**
     * A cancelled transition leaves the hidden view and the listed views as they were.
     */
    @Override
    public void onTransitionCancel() {
    }

    @Override
    public void onTransitionPause(ViewTransition transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public void onTransitionResume(ViewTransition transition) {
        // A resume keeps the listener registered, so the swap waits for the real end.
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public void onTransitionRepeat() {
    }

    @Override
    public void onTransitionStop(ViewTransition transition) {
    }
}
