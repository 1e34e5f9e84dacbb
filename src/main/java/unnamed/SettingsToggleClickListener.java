package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceAccBtn;
import com.obvania.buttonmaster.ui.ActivityAccBtnSettings;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmasterpaid.R;

/**
 * The accessibility-button switch: the setup screen guides to the system's accessibility settings
 * to turn the accessibility-button service (service type 2) on, or off when it is on.
 */
public final class SettingsToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityAccBtnSettings activity;

    public SettingsToggleClickListener(int kind, ActivityAccBtnSettings activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityAccBtnSettings a = activity;
        a.userToggledService = true;
        Intent intent = new Intent(a, ActivityAccessibilitySetup.class);
        intent.putExtra("service_type", 2);
        intent.putExtra("service_name", ButtonMasterUtils.getPremiumAppName());
        intent.putExtra("service_class_name", ServiceAccBtn.class.getName());
        intent.putExtra("feature_name", a.getString(R.string.lec_title_accessibility_button));
        intent.putExtra("request_disable_service", ServiceAccBtn.isServiceEnabled() && ServiceAccBtn.enabled);
        a.accessibilityLauncher.launch(intent);
    }
}
