/*
 * Copies each frame's colour from a value animator to a Material card's background, so the card
 * follows the animated colour.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.card.MaterialCardView;

/** Paints each animated colour onto the card's background. */
public final class CardColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialCardView card;
    public final int kind;

    public CardColorUpdater(MaterialCardView card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animated value must be an Integer, as an ARGB animator gives; any other type fails
        // this cast.
        card.setCardBackgroundColor((Integer) animator.getAnimatedValue());
    }
}
