/*
 * Hosts a Compose screen built by ActivityScreenContent with argument 2, and sets the result code
 * to 0 as soon as the content is set.
 */
package com.obvania.buttonmaster.newversion.theme;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

import unnamed.ActivityScreenContent;
import unnamed.LicensedBaseActivity;

public final class ActivityThemeColorChooser extends LicensedBaseActivity {
    public static final int DEFAULT_RESULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScreenContent content = new ActivityScreenContent(2, this);

        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(349388968, true, content));
        // DEFAULT_RESULT equals Activity.RESULT_CANCELED (0), so a caller sees that result unless
        // the screen sets a different one before finishing.
        setResult(DEFAULT_RESULT);
    }
}
