/*
 * Measures text with an anti-aliased TextPaint it owns and applies styles to that paint, telling a
 * weakly held view when the style changes. setText caches the width and ascent of a string and
 * clears dirty. setStyle applies a new style to the paint and copies in the view's drawable state.
 * It then sets dirty so the cached metrics are known to be stale.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TextDrawHelper {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public final ua6 drawableCallback;
    public ma6 style;
    /**
     * A weak reference does not keep the view alive, so get() may return null; every use here
     * checks for that.
     */
    public WeakReference viewRef;
    /**
     * True after a style change, until the next setText recomputes textWidth and textAscent.
     */
    public boolean dirty;
    public float textWidth;
    public float textAscent;

    public TextDrawHelper(va6 view) {
        ua6 ua6Var = new ua6(this);
        this.drawableCallback = ua6Var;
        this.dirty = true;
        this.viewRef = new WeakReference(null);
        viewRef = new WeakReference(view);
    }

    public final void setText(String str) {
        Paint drawable = this.paint;
        // A null string gives 0 for both values. FontMetrics ascent is negative, so abs turns it
        // into a positive height: -11.5 becomes 11.5.
        this.textWidth = str == null ? 0.0F : drawable.measureText((CharSequence) str, 0, str.length());
        this.textAscent = str == null ? 0.0F : Math.abs(drawable.getFontMetrics().ascent);
        this.dirty = false;
    }

    public final void setStyle(ma6 styleMap, Context context) {
        // Passing the same style object does nothing, not even a view notification. Passing null
        // clears the style without touching the paint, but still notifies the view.
        if (this.style != styleMap) {
            this.style = styleMap;
            Reference weakReference = this.viewRef;
            if (styleMap != null) {
                TextPaint textPaint = this.paint;
                ua6 ua6Var = this.drawableCallback;
                styleMap.f(context, textPaint, ua6Var);
                va6 view = (va6) weakReference.get();
                if (view != null) {
                    // f runs before the drawable state is copied and e runs after it, so only e
                    // sees the view's current state in the paint.
                    textPaint.drawableState = view.getState();
                }
                styleMap.e(context, textPaint, ua6Var);
                this.dirty = true;
            }
            va6 view2 = (va6) weakReference.get();
            if (view2 != null) {
                // The view is told through a() and then re-fed its current state through
                // onStateChange.
                view2.a();
                view2.onStateChange(view2.getState());
            }
        }
    }

    // Compile-only shapes: Material's text appearance, its font callback and the text drawable delegate (obfuscated
    // in Material's internal TextDrawableHelper) under their short names; nothing constructs this helper here.
    public abstract static class ma6 {
        public void f(Context context, TextPaint paint, ua6 callback) {
            throw new UnsupportedOperationException();
        }

        public void e(Context context, TextPaint paint, ua6 callback) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ua6 {
        public ua6(TextDrawHelper helper) {
            throw new UnsupportedOperationException();
        }
    }

    public interface va6 {
        int[] getState();

        void a();

        boolean onStateChange(int[] state);
    }
}
