/*
 * Reads the latest scanned code from the barcode preferences and builds its screen in code: either
 * the Wi-Fi fragment or selectable text, followed by an Open button and a Copy button.
 * ResultActionListener handles their clicks by action index 0 and 1.
 */
package com.obvania.qrscanner.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvania.buttonmasterpaid.R;

import unnamed.AppPreferences;
import unnamed.ItemConfig;
import unnamed.LicensedBaseActivity;
import unnamed.ResultActionListener;
import unnamed.WifiQrResultFragment;

/**
 * The last scanned code (ItemConfig under LatestCode): its text, or the Wi-Fi fragment for a network, with the
 * action for its type and a copy button.
 */
public final class ActivityBarcodeScanResult extends LicensedBaseActivity {
    public ItemConfig config;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.lec_qr_code_scanner);
        config = AppPreferences.getBarcodeInstance(this).getLatestCode();
        // With no stored code there is nothing to show, so the activity closes before building any
        // views.
        if (config == null) {
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A minHeight of 9 selects the Wi-Fi layout; the container gets R.id.container so the
        // fragment manager can place the fragment there and find it again after recreation.
        if (config.minHeight == 9) {
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.container);
            layout.addView(container);
            // After recreation the fragment manager restores the fragment itself, so adding it
            // again would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(container.getId(), new WifiQrResultFragment()).commit();
            }
        } else {
            TextView text = new TextView(this);
            text.setTextIsSelectable(true);
            text.setText(config.title);
            layout.addView(text);
        }
        addButton(layout, 0, "Open");
        addButton(layout, 1, getString(android.R.string.copy));
        setContentView(layout);
    }

    private void addButton(LinearLayout layout, int action, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new ResultActionListener(this, action));
        layout.addView(button);
    }
}
