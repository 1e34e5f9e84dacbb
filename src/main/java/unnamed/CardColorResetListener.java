package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.card.MaterialCardView;

/** When the card's pulse animation is ended or cancelled, gives the card back its background colour. */
public final class CardColorResetListener extends AnimatorListenerAdapter {
    public final MaterialCardView card;
    public final int color;

    public CardColorResetListener(MaterialCardView card, int color) {
        this.card = card;
        this.color = color;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        card.setCardBackgroundColor(color);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        card.setCardBackgroundColor(color);
    }
}
