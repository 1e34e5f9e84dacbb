/*
 * Animation property that exposes an extended floating action button's label opacity as a Float.
 * It drives that opacity through the button's text colour. Reading compares the current text alpha
 * with the alpha of the original colour for the button's current drawable state. Writing scales
 * that original alpha by the value while keeping the red, green and blue channels. The style's
 * button supplies the default colour used when the state has no match.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Property;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class LabelOpacityProperty extends Property {
    public final ButtonStyle style;

    public LabelOpacityProperty(ButtonStyle buttonStyle) {
        super(Float.class, "LABEL_OPACITY_PROPERTY");
        this.style = buttonStyle;
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) obj;
        return Float.valueOf(FractionLerp.lerp(0.0f, 1.0f, Color.alpha(extendedFloatingActionButton.getCurrentTextColor()) / 255.0f / Color.alpha(extendedFloatingActionButton.C0.getColorForState(extendedFloatingActionButton.getDrawableState(), this.style.button.C0.getDefaultColor()))));
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        Float f = (Float) obj2;
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) obj;
        int colorForState = extendedFloatingActionButton.C0.getColorForState(extendedFloatingActionButton.getDrawableState(), this.style.button.C0.getDefaultColor());
        // Example: an original alpha of 200 and a value of 0.5 give lerp(0, 200/255, 0.5) * 255,
        // truncated to an alpha of roughly 100.
        ColorStateList valueOf = ColorStateList.valueOf(Color.argb((int) (FractionLerp.lerp(0.0f, Color.alpha(colorForState) / 255.0f, f.floatValue()) * 255.0f), Color.red(colorForState), Color.green(colorForState), Color.blue(colorForState)));
        // At exactly 1, the original ColorStateList is restored instead of the single-colour copy,
        // so the label gets its per-state colours back after a fade-in.
        if (f.floatValue() == 1.0f) {
            extendedFloatingActionButton.f(extendedFloatingActionButton.C0);
        } else {
            extendedFloatingActionButton.f(valueOf);
        }
    }

    // Compile-only shapes: Material's ExtendedFloatingActionButton as the app's shrunk copy names its
    // private members (the original text colours C0 and the silent text colour update f), which shadows
    // the imported class in this file, its label style holder, and the float lerp, which hands on to
    // Material's AnimationUtils. Nothing constructs this property.
    public static class ExtendedFloatingActionButton extends com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton {
        public ColorStateList C0;

        public ExtendedFloatingActionButton(android.content.Context context) {
            super(context);
            throw new UnsupportedOperationException();
        }

        public void f(ColorStateList colors) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ButtonStyle {
        public ExtendedFloatingActionButton button;
    }

    static final class FractionLerp {
        static float lerp(float start, float stop, float fraction) {
            return com.google.android.material.animation.AnimationUtils.lerp(start, stop, fraction);
        }
    }
}
