/*
 * Immutable pair holding the final AnimationState of an animation run and the AnimationEndReason
 * it stopped for, with a readable toString for logs.
 */
package unnamed;

public final class AnimationResult {
    public final androidx.compose.animation.core.AnimationState endState;
    public final androidx.compose.animation.core.AnimationEndReason endReason;

    public AnimationResult(androidx.compose.animation.core.AnimationState endState, androidx.compose.animation.core.AnimationEndReason endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }

    @Override
    public String toString() {
        // Builds the text in the form AnimationResult(endReason=…, endState=…) from each field's
        // own toString, and a null field prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("AnimationResult(endReason=");
        sb.append(this.endReason);
        sb.append(", endState=");
        sb.append(this.endState);
        sb.append(')');
        return sb.toString();
    }
}
