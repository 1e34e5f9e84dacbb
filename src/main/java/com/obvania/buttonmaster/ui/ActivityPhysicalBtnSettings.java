/*
 * Shows the physical-button settings: fixed rows for volume up and volume down, one added row per
 * saved hard key code, and a FAB. Opening a button's settings needs the accessibility service.
 * openButtonSettings starts ActivityButtonSettings at once when AccessibilityChecker reports it
 * enabled; otherwise it parks the request in pendingKeyRequest, sets pendingKeyEdit and shows the
 * enable-accessibility dialog. onResume replays each parked action once, including a per-key edit
 * and the key detector dialog, only if the service is now enabled, and it starts the premium-state
 * action just as onCreate does.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmasterpaid.R;

import unnamed.AccessibilityChecker;
import unnamed.AppPreferences;
import unnamed.ButtonMasterUtils;
import unnamed.CoroutineLauncher;
import unnamed.CrashlyticsComponent;
import unnamed.Errors;
import unnamed.ButtonClickHandler;
import unnamed.KeyDetectionReceiverOwner;
import unnamed.KeyNames;
import unnamed.KeyRowDeleteListener;
import unnamed.LazyValue;
import unnamed.LicensedBaseActivity;
import unnamed.LifecycleScopes;
import unnamed.MultiTaskHandler;
import unnamed.PairResult;
import unnamed.PhysicalBtnClickListener;
import unnamed.PremiumStateAction;
import unnamed.Request;
import unnamed.SettingsBinding;
import unnamed.ThemeColors;
import unnamed.TwoLineItemBinding;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;

public final class ActivityPhysicalBtnSettings extends LicensedBaseActivity {

    public static boolean keyCodeMappingEnabled;

    /**
     * Set together with pendingKeyRequest when openButtonSettings had to wait for accessibility;
     * onResume clears both and retries once.
     */
    public boolean pendingKeyEdit;

    /**
     * Holds the boxed request code and type for the retried launch.
     */
    public PairResult pendingKeyRequest;

    /**
     * Together with pendingKeyCode, asks onResume to open ActivityButtonSettings for one hard key;
     * openButtonSettings and onResume both clear the pair.
     */
    public boolean pendingWidgetEdit;

    /**
     * Example: key code 79 is opened with request code 1079 and type 10079.
     */
    public Integer pendingKeyCode;

    /**
     * One-shot flag; onResume clears it and shows the key detector dialog if accessibility is
     * enabled.
     */
    public boolean showDetectorDialog;

    /**
     * Built in onCreate only after every required view was found, and null before that.
     */
    public SettingsBinding binding;



    /**
     * The lambda reads binding.lunaGroup when the value is first asked for, so getPlaceholderView
     * must not run before onCreate has built binding.
     */
    public final LazyValue contentRoot = new LazyValue(() -> binding.lunaGroup);

    /**
     * Returned by usesContentRoot and never changed.
     */
    public final boolean contentRootEnabled = true;

    // 24/25 为音量加/减键
    public static final String getKeyName(ActivityPhysicalBtnSettings settings, int keyCode) {
        // Any other key code gets its text from KeyNames.getKeyLabel.
        if (keyCode != 24) {
            if (keyCode != 25) {
                return KeyNames.getKeyLabel(settings, keyCode);
            }
            return settings.getString(R.string.lec_title_volume_down);
        }
        return settings.getString(R.string.lec_title_volume_up);
    }

    /**
     * Appends one removable row for keyCode below the last child of scrollViewItems. The row gets
     * a freshly generated id; the next row uses that id as its BELOW anchor, and
     * KeyRowDeleteListener receives it together with the key code. The title is tagged "KeyCode"
     * plus the code, so 66 gives "KeyCode66".
     */
    public final void addKeyRow(int keyCode) {
        TwoLineItemBinding row = TwoLineItemBinding.bind(getLayoutInflater().inflate(R.layout.card_item_2linetext_checkbox, null, false));
        int viewId = View.generateViewId();
        View rowView = row.root;
        rowView.setId(viewId);
        TextView title = row.title;
        title.setText(KeyNames.getKeyLabel(this, keyCode));
        title.setTag("KeyCode" + keyCode);
        row.secondLine.setVisibility(View.GONE);
        ImageView icon = row.icon;
        icon.setImageResource(R.drawable.ic_phone_physical_button_24);
        icon.setColorFilter(ThemeColors.resolveColor(this, R.attr.colorPrimary, Color.BLUE), PorterDuff.Mode.SRC_IN);
        ImageView deleteIcon = row.actionIcon;
        deleteIcon.setVisibility(View.VISIBLE);
        deleteIcon.setImageResource(R.drawable.ic_delete_24);
        deleteIcon.setOnClickListener(new KeyRowDeleteListener(this, viewId, keyCode));
        row.checkBox.setVisibility(View.GONE);
        // A row tap goes to ButtonClickHandler with the key code and the value 3.
        rowView.setOnClickListener(new ButtonClickHandler(keyCode, 3, this));
        SettingsBinding binding = this.binding;
        // Without binding, the row is built but never added.
        if (binding != null) {
            ViewGroup container = (RelativeLayout) binding.scrollViewItems;
            int childCount = container.getChildCount();
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. These params, bottom margin
            // included, are applied only when a previous child exists to anchor to, so the first
            // row keeps the defaults that addView gives it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.margin_medium);
            if (childCount > 0) {
                // 放在最后一个子视图下方
                params.addRule(RelativeLayout.BELOW, container.getChildAt(childCount - 1).getId());
                rowView.setLayoutParams(params);
            }
            container.addView(rowView);
        }
    }

    /**
     * Opens ActivityButtonSettings for one button, or defers the launch. All pending state is
     * cleared first so that an older deferred request cannot be replayed later. When the service
     * is off, the request code and type are stored as a PairResult, and onResume launches them
     * unchanged once the user comes back with accessibility on.
     */
    public final void openButtonSettings(int requestCode, int type) {
        pendingKeyEdit = false;
        pendingKeyRequest = null;
        pendingWidgetEdit = false;
        pendingKeyCode = null;
        boolean accEnabled = ServiceAppAccessibility.serviceRunning;
        if (AccessibilityChecker.isEnabled(true)) {
            Intent intent = new Intent(this, ActivityButtonSettings.class);
            intent.putExtra("type", type);
            intent.putExtra("isWidget", false);
            startActivityForResult(intent, requestCode);
            return;
        }
        Integer boxedRequestCode = requestCode;
        Integer boxedType = type;
        pendingKeyRequest = new PairResult(boxedRequestCode, boxedType);
        pendingKeyEdit = true;
        ButtonMasterUtils.showEnableAccessibilityDialog(this, false, getString(R.string.lec_title_physical_buttons), null);
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        // Resolves the lazy lunaGroup reference.
        return (ViewGroup) contentRoot.getValue();
    }

    @Override
    public final String getScreenTag() {
        return "PhysicalBtn";
    }

    public final boolean usesContentRoot() {
        return contentRootEnabled;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Each required view is looked up in turn; a miss records its id and falls through to
        // Errors.fail, and only the path where all views are found sets the content view and
        // returns.
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_physical_btn_settings, (ViewGroup) null, false);
        int rootViewId = rootView.getId();

        // acc_btn_tips_group, scroll_view, tip_image and topAppBar are only checked for presence
        // and are not kept in the binding.
        if ((RelativeLayout) ViewFinder.findChild(rootView, R.id.acc_btn_tips_group) == null) {
            rootViewId = R.id.acc_btn_tips_group;
        } else {
            ExtendedFloatingActionButton fabAction = (ExtendedFloatingActionButton) ViewFinder.findChild(rootView, R.id.fab_action);
            if (fabAction == null) {
                rootViewId = R.id.fab_action;
            } else {
                View featureTip = ViewFinder.findChild(rootView, R.id.feature_tip);
                if (featureTip == null) {
                    rootViewId = R.id.feature_tip;
                } else {
                    // The feature tip is bound as a Request, whose text and container are filled
                    // in further down.
                    Request featureTipBinding = Request.bind(featureTip);
                    RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChild(rootView, R.id.luna_group);
                    if (lunaGroup == null) {
                        rootViewId = R.id.luna_group;
                    } else {
                        if ((ScrollView) ViewFinder.findChild(rootView, R.id.scroll_view) == null) {
                            rootViewId = R.id.scroll_view;
                        } else {
                            RelativeLayout scrollViewItems = (RelativeLayout) ViewFinder.findChild(rootView, R.id.scroll_view_items);
                            if (scrollViewItems == null) {
                                rootViewId = R.id.scroll_view_items;
                            } else {
                                if ((ImageView) ViewFinder.findChild(rootView, R.id.tip_image) == null) {
                                    rootViewId = R.id.tip_image;
                                } else {
                                    if ((MaterialToolbar) ViewFinder.findChild(rootView, R.id.topAppBar) == null) {
                                        rootViewId = R.id.topAppBar;
                                    } else {
                                        View volumeDownGroupView = ViewFinder.findChild(rootView, R.id.volume_down_group);
                                        if (volumeDownGroupView == null) {
                                            rootViewId = R.id.volume_down_group;
                                        } else {
                                            TwoLineItemBinding volumeDownGroup = TwoLineItemBinding.bind(volumeDownGroupView);
                                            View volumeUpGroupView = ViewFinder.findChild(rootView, R.id.volume_up_group);
                                            if (volumeUpGroupView == null) {
                                                rootViewId = R.id.volume_up_group;
                                            } else {
                                                TwoLineItemBinding volumeUpGroup = TwoLineItemBinding.bind(volumeUpGroupView);
                                                binding = new SettingsBinding((RelativeLayout) rootView, fabAction, featureTipBinding, lunaGroup, scrollViewItems, volumeDownGroup, volumeUpGroup);
                                                setContentView(rootView);

                                                ActionBar actionBar = getSupportActionBar();
                                                if (actionBar != null) {
                                                    actionBar.show();
                                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                                }

                                                if (binding != null) {
                                                    Request tipLayout = (Request) binding.featureTip;

                                                    // 1. 初始化“音量增加键”组：隐藏多余视图，设置图标和点击事件
                                                    ((TwoLineItemBinding) binding.volumeUpGroup).secondLine.setVisibility(View.GONE);
                                                    ((TwoLineItemBinding) binding.volumeUpGroup).icon.setImageResource(R.drawable.ic_main_volume_up_fill_24);

                                                    ((TwoLineItemBinding) binding.volumeUpGroup).icon.setColorFilter(ThemeColors.resolveColor(this, R.attr.colorPrimary, Color.BLUE), PorterDuff.Mode.SRC_IN);
                                                    ((TwoLineItemBinding) binding.volumeUpGroup).checkBox.setVisibility(View.GONE);
                                                    ((TwoLineItemBinding) binding.volumeUpGroup).root.setOnClickListener(new PhysicalBtnClickListener(this, 0));

                                                    // 2. 初始化“音量减少键”组：隐藏多余视图，设置图标和点击事件
                                                    ((TwoLineItemBinding) binding.volumeDownGroup).secondLine.setVisibility(View.GONE);
                                                    ((TwoLineItemBinding) binding.volumeDownGroup).icon.setImageResource(R.drawable.ic_main_volume_down_fill_24);
                                                    ((TwoLineItemBinding) binding.volumeDownGroup).icon.setColorFilter(ThemeColors.resolveColor(this, R.attr.colorPrimary, Color.BLUE), PorterDuff.Mode.SRC_IN);
                                                    ((TwoLineItemBinding) binding.volumeDownGroup).checkBox.setVisibility(View.GONE);
                                                    ((TwoLineItemBinding) binding.volumeDownGroup).root.setOnClickListener(new PhysicalBtnClickListener(this, 1));

                                                    // 3. 添加已保存的按键
                                                    int[] addedKeys = AppPreferences.getPhysicalButtonInstance().getHardKeyCodes();
                                                    // Saved hard key codes become rows in their stored
                                                    // order, and each addKeyRow call anchors its row
                                                    // below the current last child of scrollViewItems.
                                                    for (int code : addedKeys) {
                                                        addKeyRow(code);
                                                    }

                                                    // 4. 提示文字与 FAB 按钮
                                                    ((TextView) tipLayout.text).setText(R.string.lec_title_physical_buttons_explain);
                                                    ((RelativeLayout) tipLayout.container).setVisibility(View.VISIBLE);
                                                    ((ExtendedFloatingActionButton) binding.fab).setOnClickListener(new PhysicalBtnClickListener(this, 2));
                                                }

                                                // Runs PremiumStateAction in this activity's
                                                // lifecycle scope; onResume launches the same action
                                                // again each time the screen returns.
                                                CoroutineLauncher.launch(LifecycleScopes.of(this), null, null, new PremiumStateAction(this, null, 2), 3);
                                                SettingsBinding bindingLocal = this.binding;
                                                RelativeLayout rootLayout = (RelativeLayout) bindingLocal.root;
                                                ViewCompatHelper.setInsetsListener(rootLayout, new MultiTaskHandler(11));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message names that view by its
        // resource name.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(rootViewId)));
    }

    @Override
    public final void onResume() {
        // Handles up to three deferred actions. Each is guarded by a one-shot flag that is cleared
        // before anything else, so a later resume never repeats it; if accessibility is still off,
        // the request is dropped rather than kept.
        super.onResume();

        if (pendingKeyEdit) {
            pendingKeyEdit = false;
            PairResult result = pendingKeyRequest;
            pendingKeyRequest = null;
            boolean accEnabled = ServiceAppAccessibility.serviceRunning;
            if (AccessibilityChecker.isEnabled(true) && result != null) {
                // Both values were boxed in openButtonSettings and are unboxed here through
                // Number.
                int requestCode = ((Number) result.first).intValue();
                int typeCode = ((Number) result.second).intValue();
                Intent intent = new Intent(this, ActivityButtonSettings.class);
                intent.putExtra("type", typeCode);
                intent.putExtra("isWidget", false);
                startActivityForResult(intent, requestCode);
            }
        }

        if (pendingWidgetEdit) {
            pendingWidgetEdit = false;
            Integer currentKey = this.pendingKeyCode;
            this.pendingKeyCode = null;
            boolean accEnabled = ServiceAppAccessibility.serviceRunning;
            if (AccessibilityChecker.isEnabled(true) && currentKey != null) {
                // The request code is the key code plus 1000 and the type is the key code plus
                // 10000; the raw code also travels as the "keyCode" extra.
                int requestCode = currentKey + 1000;
                int typeCode = currentKey + 10000;
                Intent intent = new Intent(this, ActivityButtonSettings.class);
                intent.putExtra("type", typeCode);
                intent.putExtra("isWidget", false);
                intent.putExtra("keyCode", currentKey.intValue());
                startActivityForResult(intent, requestCode);
            }
        }

        if (showDetectorDialog) {
            showDetectorDialog = false;
            boolean accEnabled = ServiceAppAccessibility.serviceRunning;
            if (AccessibilityChecker.isEnabled(true)) {
                // The listener is set before the dialog is shown under the tag "button detector
                // dlg".
                KeyDetectionReceiverOwner dialog = new KeyDetectionReceiverOwner();
                dialog.listener = new CrashlyticsComponent(6, this);
                dialog.showDialog(getSupportFragmentManager(), "button detector dlg");
            }
        }

        // Runs on every resume, not only after a deferred action.
        CoroutineLauncher.launch(LifecycleScopes.of(this), null, null, new PremiumStateAction(this, null, 2), 3);
    }

}
