package com.obvania.buttonmaster.ui;
import android.view.View;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;
import unnamed.AccessibilityChecker;
import unnamed.ActivityBinding;
import unnamed.AppState;
import unnamed.ButtonMasterUtils;
import unnamed.ButtonSettingsClickListener;
import unnamed.ButtonSettingsClickListener2;
import unnamed.LazyValue;
import unnamed.LicensedBaseActivity;
import unnamed.NullChecks;
import unnamed.PermissionChecker;
import unnamed.PermissionList;
import unnamed.SettingsCallback;

public final class ActivityButtonSettings extends LicensedBaseActivity
    implements SettingsCallback {

  public ButtonItem buttonItem;
  public AppState prefs;
  public int buttonId;
  public ActivityBinding mRootBinding;
  public TextInputLayout nameInputLayout;
  public String buttonName;
  public Slider sizeSlider;
  public ButtonItem buttonItem2;
  public int type = 3;
  public int defaultSize = 20;
  public final LazyValue cachedState;

  /**
   * The switch is checked only when the accessibility service is enabled and the preference is
   * set. A null prefs counts as off.
   */
  public final void refreshPrimarySwitch() {
    boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
    if (AccessibilityChecker.isServiceEnabled(true)) {
      if (prefs != null ? prefs.isPrimaryEnabled() : false) {
        if (mRootBinding == null) {
          NullChecks.throwUninitialized("mRootBinding");
          throw null;
        }
        ((MySwitchButton) mRootBinding.primaryOption.switchButton).setChecked(true);
        ((MaterialButton) mRootBinding.primaryOption.settingsButton).setVisibility(View.VISIBLE);
        ((MaterialButton) mRootBinding.primaryOption.settingsButton)
            .setOnClickListener(new ButtonSettingsClickListener(26, this));
        return;
      }
    }
    // In the off state the settings button is hidden and its listener cleared, so a stale listener
    // from an earlier on state cannot fire.
    if (mRootBinding == null) {
      NullChecks.throwUninitialized("mRootBinding");
      throw null;
    }
    ((MySwitchButton) mRootBinding.primaryOption.switchButton).setChecked(false);
    ((MaterialButton) mRootBinding.primaryOption.settingsButton).setVisibility(View.GONE);
    ((MaterialButton) mRootBinding.primaryOption.settingsButton).setOnClickListener(null);
  }

  public final void refreshSecondarySwitch() {
    boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
    if (AccessibilityChecker.isServiceEnabled(true)) {
      if (prefs != null ? prefs.isSecondaryEnabled() : false) {
        if (mRootBinding == null) {
          NullChecks.throwUninitialized("mRootBinding");
          throw null;
        }
        ((MySwitchButton) mRootBinding.secondaryOption.switchButton).setChecked(true);
        ((MaterialButton) mRootBinding.secondaryOption.settingsButton).setVisibility(View.VISIBLE);
        ((MaterialButton) mRootBinding.secondaryOption.settingsButton)
            .setOnClickListener(new ButtonSettingsClickListener2(2, this));
        return;
      }
    }
    if (mRootBinding == null) {
      NullChecks.throwUninitialized("mRootBinding");
      throw null;
    }
    ((MySwitchButton) mRootBinding.secondaryOption.switchButton).setChecked(false);
    ((MaterialButton) mRootBinding.secondaryOption.settingsButton).setVisibility(View.GONE);
    ((MaterialButton) mRootBinding.secondaryOption.settingsButton).setOnClickListener(null);
  }

  public final void refreshAutoShowSwitch() {
    // The switch shows on only if the stored flag, the premium state and the overlay permission
    // all agree. A stored true still shows off when either of the others fails.
    if ((prefs != null ? prefs.store.preferences.getBoolean("AutoShowInBTs", false) : false)
        && isPremiumState()
        && !PermissionChecker.isRestricted(PermissionList.DRAW_OVER_OTHER_APPS)) {
      if (mRootBinding == null) {
        NullChecks.throwUninitialized("mRootBinding");
        throw null;
      }
      ((MySwitchButton) mRootBinding.autoShowOption.switchButton).setChecked(true);
      ((MaterialButton) mRootBinding.autoShowOption.settingsButton).setVisibility(View.VISIBLE);
      ((MaterialButton) mRootBinding.autoShowOption.settingsButton)
          .setOnClickListener(new ButtonSettingsClickListener2(1, this));
      return;
    }
    if (mRootBinding == null) {
      NullChecks.throwUninitialized("mRootBinding");
      throw null;
    }
    ((MySwitchButton) mRootBinding.autoShowOption.switchButton).setChecked(false);
    ((MaterialButton) mRootBinding.autoShowOption.settingsButton).setVisibility(View.GONE);
    ((MaterialButton) mRootBinding.autoShowOption.settingsButton).setOnClickListener(null);
  }

  /**
   * Updates the name field's icons and error from its current text. The undo icon appears only
   * when the text differs, ignoring case, from the default name for this type. The done icon
   * appears only for type 2 while editing.
   */
  public final void validateInput(boolean editing) {
    if (mRootBinding == null) {
      NullChecks.throwUninitialized("mRootBinding");
      throw null;
    }
    String name;
    // A null text is treated as an empty name.
    if (((TextInputEditText) mRootBinding.nameEditor.editText).getText() != null) {
      if (mRootBinding == null) {
        NullChecks.throwUninitialized("mRootBinding");
        throw null;
      }
      name = String.valueOf(((TextInputEditText) mRootBinding.nameEditor.editText).getText());
    } else {
      name = "";
    }
    final boolean show;
    // Types 35, 34 and custom app ids compare against getDefaultName(). Type 1 compares against
    // the localized title plus buttonId, for example "<title> 3" when buttonId is 3.
    if ((type == 35)
        || (type == 34)
        || ButtonItem.isCustomAppId(type)) {
      if (!name.equalsIgnoreCase(getDefaultName())) {
        show = true;
      } else {
        show = false;
      }
    } else if (type == 1) {
      if (!name.equalsIgnoreCase(
          ButtonMasterUtils.formatLocalized(
              this, "%1$s %2$d", getString(R.string.lec_title_floating_button), buttonId))) {
        show = true;
      } else {
        show = false;
      }
    } else {
      // Custom ids 31 and 78 use the action name as their default. All others use the default
      // label.
      switch (buttonItem.getCustomId()) {
        case 31:
        case 78:
          if (!name.equalsIgnoreCase(buttonItem.getActName())) {
            show = true;
          } else {
            show = false;
          }
          break;
        default:
          if (!name.equalsIgnoreCase(buttonItem.getDefaultLabel())) {
            show = true;
          } else {
            show = false;
          }
          break;
      }
    }
    if (type == 2) {
      if (editing) {
        nameInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        nameInputLayout.setEndIconDrawable(R.drawable.ic_done_24);
        nameInputLayout.setEndIconVisible(true);
        nameInputLayout.setEndIconOnClickListener(
            new ButtonSettingsClickListener2(6, this));
      } else {
        nameInputLayout.setEndIconDrawable(null);
        nameInputLayout.setEndIconVisible(false);
      }
    }
    // A case-only edit of the default name does not show the undo icon, because the comparison
    // uses equalsIgnoreCase.
    if (show) {
      nameInputLayout.setStartIconDrawable(R.drawable.ic_undo_24);
      nameInputLayout.setStartIconVisible(true);
      nameInputLayout.setStartIconOnClickListener(new ButtonSettingsClickListener2(7, this));
    } else {
      nameInputLayout.setStartIconDrawable(null);
      nameInputLayout.setStartIconVisible(false);
    }
    // printable ASCII counts as one, every other char as two
    int len = 0;
    // Example: "Ab" costs 2 and "A" plus one accented letter costs 3. Each char is counted, so a
    // character stored as a surrogate pair costs 4.
    for (int i = 0; i < name.length(); i++) {
      char ch = name.charAt(i);
      if (ch >= ' ' && ch <= '~') {
        len += 1;
      } else {
        len += 2;
      }
    }
    // With the default of 20, the limit is 20 ASCII chars or 10 two-unit chars. A cost of exactly
    // defaultSize is still accepted.
    if (len > defaultSize) {
      nameInputLayout.setErrorEnabled(true);
      nameInputLayout.setError(getString(R.string.lec_warning_text_too_long));
    } else {
      nameInputLayout.setErrorEnabled(false);
    }
  }
}
