package com.obvania.buttonmaster.newversion.theme;

import android.os.Bundle;

import unnamed.ActivityScreenContent;
import unnamed.ComposeHost;
import unnamed.ContextHolder;
import unnamed.LicensedBaseActivity;

public final class ActivityThemeColorChooser extends LicensedBaseActivity {
    public static final int DEFAULT_RESULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScreenContent content = new ActivityScreenContent(2, this);

        ComposeHost.setContent(this, new ContextHolder(349388968, content, true));
        // The result is set up front, so a caller gets DEFAULT_RESULT unless the screen later sets
        // another.
        setResult(DEFAULT_RESULT);
    }
}
