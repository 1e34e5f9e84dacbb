/*
 * Line-height span that stretches or shrinks each line to a fixed pixel height, rounded up, by
 * rewriting the font metrics' ascent and descent.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float f) {
        this.lineHeight = f;
    }

    @Override
    public final void chooseHeight(CharSequence charSequence, int start, int end, int spanstartv, int height, Paint.FontMetricsInt fontMetricsInt) {
        int currentHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // Lines without a positive height keep their metrics.
        if (currentHeight <= 0) {
            return;
        }
        int targetHeight = (int) ((float) Math.ceil(this.lineHeight));
        // Scale the descent proportionally, the ascent takes the rest of the target height
        fontMetricsInt.descent = (int) Math.ceil((double) fontMetricsInt.descent * (targetHeight * 1.0f / currentHeight));
        fontMetricsInt.ascent = fontMetricsInt.descent - targetHeight;
    }
}
