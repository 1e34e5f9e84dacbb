/*
 * Orders aspect ratios by how well they fit a target ratio, or, in mode 1, orders script values
 * for a sort. In ratio mode ratioToRect turns every ratio, the target included, into the largest
 * rectangle of that ratio inside a box sized by the parameter ratio and anchored at the origin,
 * and compare ranks the ratios against the target's rectangle.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Arrays;
import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {
    public final int mode;
    /**
     * Mode 0: the target's rectangle; mode 1: the script function that decides the order, or null
     * for string order.
     */
    public final Object reference;
    public final Object parameter;

    /**
     * parameter must be assigned before ratioToRect runs, since that method reads it; a null
     * parameter means a 4:3 box.
     */
    public AspectRatioComparator(final Rational rational, Rational parameter) {
        this.mode = 0;
        if (parameter == null) {
            parameter = new Rational(4, 3);
        }
        this.parameter = parameter;
        this.reference = ratioToRect(rational);
    }

    public AspectRatioComparator(final ScriptFunction reference, final ScriptScope parameter) {
        this.mode = 1;
        this.reference = reference;
        this.parameter = parameter;
    }

    /**
     * Both rectangles start at the origin, so the overlap is just the smaller width times the
     * smaller height; 4x2.25 against 3x3 gives 3*2.25 = 6.75.
     */
    public static float intersectionArea(final RectF rectF, final RectF rectF2) {
        return ((rectF.width() < rectF2.width()) ? rectF.width() : rectF2.width()) * ((rectF.height() < rectF2.height()) ? rectF.height() : rectF2.height());
    }

    /**
     * Fits the ratio inside the parameter box: with a 4:3 box, 16:9 is wider and keeps width 4
     * with height 9*4/16 = 2.25, 1:1 is narrower and keeps height 3 with width 1*3/1 = 3, and 4:3
     * itself gives 4x3.
     */
    public RectF ratioToRect(final Rational rational) {
        if (rational.floatValue() == ((Rational)this.parameter).floatValue()) {
            return new RectF(0.0f, 0.0f, ((Rational)this.parameter).getNumerator(), ((Rational)this.parameter).getDenominator());
        }
        if (rational.floatValue() > ((Rational)this.parameter).floatValue()) {
            return new RectF(0.0f, 0.0f, (float)((Rational)this.parameter).getNumerator(), (float)rational.getDenominator() * ((Rational)this.parameter).getNumerator() / rational.getNumerator());
        }
        return new RectF(0.0f, 0.0f, (float)rational.getNumerator() * ((Rational)this.parameter).getDenominator() / rational.getDenominator(), (float)((Rational)this.parameter).getDenominator());
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final int mode = this.mode;
        final int n = -1;
        int n2 = 0;
        final Object reference = this.reference;
        int n3 = 0;
        switch (mode) {
            default: {
                final ScriptValue value = (ScriptValue)o;
                final ScriptValue other = (ScriptValue)o2;
                // Undefined values always sort after all other values.
                if (value instanceof UndefinedValue) {
                    if (other instanceof UndefinedValue) {
                        return 0;
                    }
                    return 1;
                }
                else {
                    if (other instanceof UndefinedValue) {
                        return -1;
                    }
                    // Without a function, values order by their string forms.
                    if (reference == null) {
                        return value.stringValue().compareTo(other.stringValue());
                    }
                    // The function is called with the pair in order, and its numeric result,
                    // passed through ScriptNumbers.toInteger and cast to int, is the comparison.
                    return (int)ScriptNumbers.toInteger(((ScriptFunction)reference).invoke((ScriptScope)this.parameter, Arrays.asList(new ScriptValue[] { value, other })).numberValue());
                }
            }
            case 0: {
                final Rational rational = (Rational)o;
                final Rational rational2 = (Rational)o2;
                final RectF rectF = (RectF)reference;
                if (rational.equals((Object)rational2)) {
                    return 0;
                }
                final RectF rect = this.ratioToRect(rational);
                final RectF rect2 = this.ratioToRect(rational2);
                // A ratio covers the target when its rectangle is at least as wide and as tall as
                // the target's; with a 16:9 target in a 4:3 box, 4:3 (4x3) covers 4x2.25 but 1:1
                // (3x3) does not.
                if (rect.width() >= rectF.width() && rect.height() >= rectF.height()) {
                    n2 = 1;
                }
                if (rect2.width() >= rectF.width() && rect2.height() >= rectF.height()) {
                    n3 = 1;
                }
                if (n2 != 0 && n3 != 0) {
                    // Among covering ratios the smaller area sorts first, so 16:9 itself (area 9)
                    // comes before 4:3 (area 12).
                    return (int)Math.signum(rect.width() * rect.height() - rect2.width() * rect2.height());
                }
                if (n2 != 0) {
                    return n;
                }
                if (n3 != 0) {
                    return 1;
                }
                // When neither covers, the larger overlap with the target sorts first, hence the
                // negated sign.
                return -(int)Math.signum(intersectionArea(rect, rectF) - intersectionArea(rect2, rectF));
            }
        }
    }

    // Compile-only shapes: the script engine's values, scope and function that mode 1 orders (a copy of a JavaScript
    // engine's array sort comparator, internal to that engine). Nothing constructs mode 1 here; their bodies throw.
    public abstract static class ScriptValue {
        public abstract String stringValue();

        public abstract double numberValue();
    }

    public abstract static class UndefinedValue extends ScriptValue {
    }

    public abstract static class ScriptScope {
    }

    public interface ScriptFunction {
        ScriptValue invoke(ScriptScope scope, java.util.List<ScriptValue> arguments);
    }

    public abstract static class ScriptNumbers {
        static double toInteger(double value) {
            throw new UnsupportedOperationException();
        }
    }
}
