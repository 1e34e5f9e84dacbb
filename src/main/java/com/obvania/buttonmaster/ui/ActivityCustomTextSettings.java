/*
 * Reads a ButtonItem from the intent and builds its form in code: a tip row, a text field, a size
 * slider, a bold box and OK. The views are kept in the ActionHolder binding. save() copies their
 * values back into the item and returns it. The result is set only on OK; leaving by back gives
 * the caller no result. Whether the tip row shows depends on the "show_custom_text_settings_tip"
 * preference, and its button passes the preferences to SettingsActionClickListener as kind 1.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import unnamed.ActionHolder;
import unnamed.LicensedBaseActivity;
import unnamed.SettingsActionClickListener;

/**
 * Edits the text, size and weight that the "show custom text" action displays, and returns the
 * item under "extra_button_item".
 */
public final class ActivityCustomTextSettings extends LicensedBaseActivity {
    /**
     * save() reads its views from here and casts each back to its concrete type, so onCreate must
     * have filled every field.
     */
    public ActionHolder binding;
    public ButtonItem buttonItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buttonItem = (ButtonItem) getIntent().getParcelableExtra("extra_button_item");
        // With no item there is nothing to edit or return. Finishing here also leaves binding
        // null, so save() must never be reached on this path.
        if (buttonItem == null) {
            finish();
            return;
        }
        setTitle(R.string.lec_action_show_custom_text);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        binding = new ActionHolder();
        binding.root = root;

        LinearLayout tip = new LinearLayout(this);
        TextView tipText = new TextView(this);
        tipText.setText(R.string.lec_action_show_custom_text_explain);
        // Width 0 with weight 1, and -2 (WRAP_CONTENT) height: the text takes the width the button
        // leaves.
        tip.addView(tipText, new LinearLayout.LayoutParams(0, -2, 1f));
        Button closeTip = new Button(this);
        closeTip.setText(android.R.string.ok);
        closeTip.setOnClickListener(new SettingsActionClickListener(this, 1, prefs));
        tip.addView(closeTip);
        // 0 and 8 are View.VISIBLE and View.GONE; the tip shows until the preference is false.
        tip.setVisibility(prefs.getBoolean("show_custom_text_settings_tip", true) ? 0 : 8);
        binding.tipContainer = tip;
        root.addView(tip);

        EditText text = new EditText(this);
        text.setText(buttonItem.getCustomTextContent());
        binding.textInput = text;
        root.addView(text);

        Slider size = new Slider(this);
        size.setValueFrom(12f);
        size.setValueTo(120f);
        size.setStepSize(1f);
        int currentSize = buttonItem.getCustomTextSize();
        // The slider needs a value inside 12..120. An unset size of 0 or less shows 48; 200
        // becomes 120 and 5 becomes 12.
        size.setValue(Math.max(12, Math.min(120, currentSize <= 0 ? 48 : currentSize)));
        binding.sizeSlider = size;
        root.addView(size);

        CheckBox bold = new CheckBox(this);
        bold.setText("B");
        bold.setChecked(buttonItem.isCustomTextBold());
        binding.boldCheckBox = bold;
        root.addView(bold);

        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save());
        root.addView(save);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    public final void save() {
        buttonItem.setCustomTextContent(((EditText) binding.textInput).getText().toString());
        // The slider steps by 1, so the float is always a whole number and the cast loses nothing.
        buttonItem.setCustomTextSize((int) ((Slider) binding.sizeSlider).getValue());
        buttonItem.setCustomTextBold(((CheckBox) binding.boldCheckBox).isChecked());
        Intent data = new Intent();
        data.putExtra("extra_button_item", buttonItem);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
