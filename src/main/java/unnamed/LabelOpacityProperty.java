package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Property;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Animates label opacity as a fraction of the alpha that C0 gives for the button's current
 * drawable state.
 */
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
        ColorStateList valueOf = ColorStateList.valueOf(Color.argb((int) (FractionLerp.lerp(0.0f, Color.alpha(colorForState) / 255.0f, f.floatValue()) * 255.0f), Color.red(colorForState), Color.green(colorForState), Color.blue(colorForState)));
        // At exactly 1.0 the original state list is restored, so per-state colors apply again. Any
        // other value pins a single color.
        if (f.floatValue() == 1.0f) {
            extendedFloatingActionButton.f(extendedFloatingActionButton.C0);
        } else {
            extendedFloatingActionButton.f(valueOf);
        }
    }
}
