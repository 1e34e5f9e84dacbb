/*
 * Listens on one item's move animation. On cancel, it puts the view back at zero translation on
 * each axis that moved. On end, it detaches itself from the ViewPropertyAnimator and tells the
 * owning ItemAdapter the move is done. The adapter then removes the holder from its running moves
 * and checks whether every animation has finished. An Animator reports cancel before end, so a
 * cancelled move resets the view and then runs the same finishing steps.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemRemoveAnimatorListener extends AnimatorListenerAdapter {
    public final ItemAdapter adapter;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
    public final View itemView;
    public final ViewPropertyAnimator animator;
    public final int resetX;
    public final int resetY;

    public ItemRemoveAnimatorListener(ItemAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int resetX, View itemView, int resetY, ViewPropertyAnimator animator) {
        super();
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.resetX = resetX;
        this.itemView = itemView;
        this.resetY = resetY;
        this.animator = animator;
    }

    @Override //android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // A non-zero value marks an axis that was translated. Only those axes are reset, so an
        // untouched axis keeps its value.
        if (this.resetX != 0) {
            this.itemView.setTranslationX(0.0f);
        }
        if (this.resetY != 0) {
            this.itemView.setTranslationY(0.0f);
        }
    }

    @Override //android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // The listener is cleared first because the view's ViewPropertyAnimator is reused.
        // Otherwise this listener would also fire for that view's next animation. The holder is
        // then reported finished and removed from moveAnimations before dispatchFinishedWhenDone
        // checks for any remaining work.
        this.animator.setListener(null);
        ItemAdapter itemAdapter = this.adapter;
        itemAdapter.dispatchMoveFinished(this.viewHolder);
        itemAdapter.moveAnimations.remove(this.viewHolder);
        itemAdapter.dispatchFinishedWhenDone();
    }

    @Override //android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    // Compile-only shape: RecyclerView's DefaultItemAnimator with the move bookkeeping it keeps to
    // itself (its running moves and the check that reports the end of all animations); nothing
    // constructs it.
    public abstract static class ItemAdapter extends androidx.recyclerview.widget.DefaultItemAnimator {
        public java.util.ArrayList moveAnimations;

        public void dispatchFinishedWhenDone() {
            throw new UnsupportedOperationException();
        }
    }
}
