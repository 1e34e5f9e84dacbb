/*
 * Reads a ButtonItem and builds four label and slider pairs, for width, height, X and Y in
 * percent. OK writes the values back and returns the item; back returns nothing. DispatchRunnable
 * with kind 6 runs once after every view is built and again on each slider change, so it always
 * sees a fully set binding.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import unnamed.DispatchRunnable;
import unnamed.LicensedBaseActivity;

/**
 * Sets the window size and position, in percent of the screen, that the freeform app action opens
 * its app with, and returns the item under "extra_button_item".
 */
public final class ActivityFreeformSettings extends LicensedBaseActivity {
    public Binding binding;
    public ButtonItem buttonItem;

    public static final class Binding {
        public TextView widthLabel;
        public Slider widthSlider;
        public TextView heightLabel;
        public Slider heightSlider;
        public TextView posXLabel;
        public Slider posXSlider;
        public TextView posYLabel;
        public Slider posYSlider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buttonItem = (ButtonItem) getIntent().getParcelableExtra("extra_button_item");
        // Without an item nothing can be shown or saved, so the screen closes at once and binding
        // stays null.
        if (buttonItem == null) {
            finish();
            return;
        }
        setTitle(R.string.lec_freeform_app);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        binding = new Binding();
        // Unset values (-1) show the defaults that performAction applies: 75% size, 12% offset.
        binding.widthLabel = addLabel(root);
        // The size sliders start at 1, so a window can't be 0% wide or high; the position sliders
        // start at 0.
        binding.widthSlider = addSlider(root, 1, buttonItem.getFreeformWidth(), 75);
        binding.heightLabel = addLabel(root);
        binding.heightSlider = addSlider(root, 1, buttonItem.getFreeformHeight(), 75);
        binding.posXLabel = addLabel(root);
        binding.posXSlider = addSlider(root, 0, buttonItem.getFreeformPosX(), 12);
        binding.posYLabel = addLabel(root);
        binding.posYSlider = addSlider(root, 0, buttonItem.getFreeformPosY(), 12);
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save());
        root.addView(save);
        setContentView(root);
        // addSlider sets each value before it attaches its listener, so the starting values fire
        // nothing. This call covers them.
        new DispatchRunnable(6, this).run();
    }

    private TextView addLabel(LinearLayout root) {
        TextView label = new TextView(this);
        root.addView(label);
        return label;
    }

    private Slider addSlider(LinearLayout root, int min, int value, int fallback) {
        Slider slider = new Slider(this);
        slider.setValueFrom(min);
        slider.setValueTo(100f);
        slider.setStepSize(1f);
        // Values outside min..100 show the fallback. A width of -1 or 0 shows 75; a posX of 0
        // stays 0, but 101 shows 12.
        slider.setValue(value < min || value > 100 ? fallback : value);
        // The listener ignores which slider moved and whether the user moved it; every change
        // triggers the same refresh.
        slider.addOnChangeListener((s, v, fromUser) -> new DispatchRunnable(6, this).run());
        root.addView(slider);
        return slider;
    }

    public final void save() {
        // With step 1 the slider values are whole numbers, so the int casts are exact.
        buttonItem.setFreeformWidth((int) binding.widthSlider.getValue());
        buttonItem.setFreeformHeight((int) binding.heightSlider.getValue());
        buttonItem.setFreeformPosX((int) binding.posXSlider.getValue());
        buttonItem.setFreeformPosY((int) binding.posYSlider.getValue());
        Intent data = new Intent();
        data.putExtra("extra_button_item", buttonItem);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
