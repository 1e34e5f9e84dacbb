/*
 * Checks that the settings widgets change only through code. MySwitchButton is not clickable and
 * toggles until setToggleBlocked(true) stops it, while setChecked still works when blocked.
 * CustomRadioBox ignores toggle() and changes only through setChecked.
 */
package com.obvania.buttonmaster.ui.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmasterpaid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings rows' switch and radio box change only from code, as their rows expect. */
@RunWith(RobolectricTestRunner.class)
public class SettingsWidgetsTest {
    /**
     * The widgets are built from the application context wrapped in AppTheme.
     */
    private final Context context =
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    @Test
    public void switchTogglesUnlessBlockedAndIgnoresTaps() {
        MySwitchButton button = new MySwitchButton(context);
        assertFalse(button.isClickable());
        button.toggle();
        assertTrue(button.isChecked());
        // Blocking stops toggle() but not setChecked, as the next two steps show.
        button.setToggleBlocked(true);
        button.toggle();
        assertTrue(button.isChecked());
        button.setChecked(false);
        assertFalse(button.isChecked());
    }

    @Test
    public void radioBoxChangesOnlyThroughSetChecked() {
        CustomRadioBox box = new CustomRadioBox(context);
        box.toggle();
        assertFalse(box.isChecked());
        box.setChecked(true);
        assertTrue(box.isChecked());
    }
}
