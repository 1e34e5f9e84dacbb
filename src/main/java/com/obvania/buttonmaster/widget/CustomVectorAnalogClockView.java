/*
 * Configures the inherited analog clock with fixed defaults and a set of vector drawables for the
 * face and the hour, minute and second hands. Each of the four constructors forwards to the
 * matching superclass constructor and assigns the same default values to inherited fields. It then
 * stores the context and calls initDrawables, which records the resource ids and asks the
 * superclass to load them.
 */
package com.obvania.buttonmaster.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obvania.buttonmasterpaid.R;

import unnamed.AnalogClockView;

public final class CustomVectorAnalogClockView extends AnalogClockView {
    public CustomVectorAnalogClockView(Context context) {
        super(context);
        this.tickEnabled = true;
        // -16777216 is 0xFF000000, opaque black in ARGB.
        this.tintColor = -16777216;
        this.faceScale = 1.0f;
        this.handScale = 1.0f;
        this.angleOffset = 0.0f;
        this.alphaLevel = 1.0f;
        // The context must be stored before initDrawables runs, because initDrawables passes
        // clockContext to loadDrawables.
        this.clockContext = context;
        initDrawables();
    }

    public CustomVectorAnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tickEnabled = true;
        this.tintColor = -16777216;
        this.faceScale = 1.0f;
        this.handScale = 1.0f;
        this.angleOffset = 0.0f;
        this.alphaLevel = 1.0f;
        this.clockContext = context;
        initDrawables();
    }

    public CustomVectorAnalogClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tickEnabled = true;
        this.tintColor = -16777216;
        this.faceScale = 1.0f;
        this.handScale = 1.0f;
        this.angleOffset = 0.0f;
        this.alphaLevel = 1.0f;
        this.clockContext = context;
        initDrawables();
    }

    public CustomVectorAnalogClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.tickEnabled = true;
        this.tintColor = -16777216;
        this.faceScale = 1.0f;
        this.handScale = 1.0f;
        this.angleOffset = 0.0f;
        this.alphaLevel = 1.0f;
        this.clockContext = context;
        initDrawables();
    }

    /**
     * The resource ids are assigned first so loadDrawables sees them when it runs.
     */
    public final void initDrawables() {
        this.faceRes = R.drawable.clock_face;
        this.hourHandRes = R.drawable.hours_hand;
        this.minuteHandRes = R.drawable.minutes_hand;
        this.secondHandRes = R.drawable.second_hand;
        loadDrawables(this.clockContext);
    }
}
