/*
 * Lets the user edit one button item's name, its web address (custom id 31 only), its icon tint
 * and its custom icon, and shows a live preview of the result. onCreate reads the item and its
 * menu position from the launching Intent, closes with RESULT_CANCELED if there is no item, checks
 * the layout through bindViews, and shows rows according to displayPlace and the item's custom id.
 * Every edit path, including results from other screens (requests 1000 and 3000) and the color
 * picker (dialog 2000), ends in saveButtonItem. saveButtonItem writes into the same buttonItem,
 * sends it to ActivityMenuEditor or ButtonActionStore depending on displayPlace, and sets
 * RESULT_OK. updateIconPreview, updateNameState and updateUrlState redraw the preview and the
 * field icons from the current item state.
 */
package com.obvania.buttonmaster.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmaster.ui.widget.RoundedImageView;
import com.obvania.buttonmasterpaid.R;

import java.io.File;

import unnamed.ButtonActionStore;
import unnamed.ButtonItemEditorBinding;
import unnamed.ButtonMasterUtils;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.EditorClickListener;
import unnamed.EditorRowBinding;
import unnamed.EditorTextWatcher;
import unnamed.Errors;
import com.bumptech.glide.signature.ObjectKey;
import unnamed.FocusListener;
import com.bumptech.glide.RequestBuilder;
import unnamed.InsetsListener;
import unnamed.LicensedBaseActivity;
import unnamed.MenuLayoutSettings;
import unnamed.ThemeColors;
import unnamed.ThemeSettings;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;

public class ActivityButtonItemEditor extends LicensedBaseActivity implements ColorPickerDialogListener {

    /**
     * Returned by getScreenTag.
     */
    private static final String TAG = "ButtonItemEditor";

    /**
     * Read from the "defButtonItem" extra and changed in place by every save; onCreate finishes
     * before any use if it is null, so later methods assume it is set.
     */
    public ButtonItem buttonItem;
    /**
     * Set only for custom ids 31 and 78 whose act name was null at launch; while true,
     * updateNameState and updateUrlState never show the undo icon for those items.
     */
    public boolean isDefaultName = false;
    /**
     * Only tested for emptiness; the image actually loaded comes from ThemeSettings.imagePath for
     * menuId.
     */
    public String menuBackgroundImage;

    /**
     * Pixel edge passed to Glide's override when the preview is drawn from the item itself or its
     * icon URI; computed once in onCreate.
     */
    public int iconSize;
    /**
     * Fill colour of the preview's plain rectangle background, also used as Glide's error
     * drawable; -1 when the extra is missing, which is opaque white as ARGB.
     */
    public int themePrimaryColor;
    /**
     * Tint for the edit and recovery icons and for untinted previews when displayPlace is outside
     * the 20–23 and 29–32 group.
     */
    public int themePrimaryTextColor;

    public RelativeLayout previewGroup;
    public ImageView previewIcon;
    public ImageView recoveryIcon;
    public TextInputLayout nameInputLayout;
    public TextInputEditText nameEditText;
    public TextInputLayout urlInputLayout;
    public TextInputEditText urlEditText;

    public static final int DEFAULT_FLAG = 0;
    /**
     * Copied from themePrimaryTextColor in onCreate; shown in the colour panel while tinting is
     * off and used to tint theme-coloured custom icons.
     */
    public int themeTextColorFallback;
    public ColorPanelView colorPanel;
    public MySwitchButton colorationCheckBox;

    /**
     * Position and menu of the edited item, forwarded to ActivityMenuEditor.notifyItemUpdated;
     * each defaults to -1 when its extra is absent.
     */
    public int menuItemIndex;
    public int menuPageIndex;
    public long menuId;

    /**
     * Chooses rows and save target: 16 saves through ActivityMenuEditor, while 20–23 and 29–32
     * save through ButtonActionStore. Defaults to 16 when the extra is missing.
     */
    public int displayPlace = 16;
    /**
     * Forwarded as the id for both notifyItemUpdated and ButtonActionStore.setSingle; 0 when the
     * extra is absent.
     */
    public int fromFbButtonId = 0;

    /**
     * Null when bindViews finds a required view missing; onCreate then returns before
     * setContentView.
     */
    public ButtonItemEditorBinding binding;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1000 returns a chosen ButtonIcon under "buttonIcon"; it replaces the custom
        // icon, the preview is redrawn and the item is saved at once.
        if (requestCode == 1000) {

            if (resultCode == RESULT_OK) {

                ButtonIcon buttonIcon = data.getParcelableExtra("buttonIcon");
                if (buttonIcon != null) {
                    // set custom icon
                    buttonItem.setCustomIcon(buttonIcon);
                    updateIconPreview();
                    saveButtonItem();
                }
            }

        } else if (requestCode == 3000) {
            // Request 3000 returns a whole ButtonItem, but only its five custom text settings are
            // copied, so the name, icon and colour edited here are kept. The preview is not
            // redrawn on this path.
            if (resultCode == RESULT_OK && data != null) {
                ButtonItem theButtonItem = data.getParcelableExtra("extra_button_item");
                if (theButtonItem != null) {
                    buttonItem.setCustomTextContent(theButtonItem.getCustomTextContent());
                    buttonItem.setCustomTextSize(theButtonItem.getCustomTextSize());
                    buttonItem.setCustomTextColor(theButtonItem.getCustomTextColor());
                    buttonItem.setCustomTextBold(theButtonItem.isCustomTextBold());
                    buttonItem.setCustomTextOrientation(
                            theButtonItem.getCustomTextOrientation());
                    saveButtonItem();
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();

        // With no Intent, buttonItem stays null and the activity closes just below.
        if (i != null) {
            displayPlace = i.getIntExtra("displayPlace", 16);
            //must have
            buttonItem = i.getParcelableExtra("defButtonItem");
            menuId = i.getLongExtra("menuId", -1);
            menuBackgroundImage = i.getStringExtra("fromMenuBkImage");
            menuPageIndex = i.getIntExtra("fromMenuPageIndex", -1);
            menuItemIndex = i.getIntExtra("fromMenuItemIndex", -1);
            boolean isFolder = i.getBooleanExtra("isFolder", false);
            themePrimaryColor = i.getIntExtra("themePrimaryColor", -1);
            themePrimaryTextColor = i.getIntExtra("themePrimaryTextColor", -1);
            // Keeps a copy of the theme text colour for the colour panel and for theme-coloured
            // custom icons.
            themeTextColorFallback = themePrimaryTextColor;
            fromFbButtonId = i.getIntExtra("fromFbButtonId", 0);
        }

        // Nothing can be edited without an item, so the activity closes as cancelled before any
        // layout is inflated.
        if (buttonItem == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        iconSize = MenuLayoutSettings.computeIconSize(getResources(), true, true, 1);

        // For ids 31 and 78 the name field edits the act name, so a missing act name marks the
        // shown name as default.
        if (buttonItem.getCustomId() == 31) {
            if (buttonItem.getActName() == null) {
                isDefaultName = true;
            }
        } else if (buttonItem.getCustomId() == 78) {
            if (buttonItem.getActName() == null) {
                isDefaultName = true;
            }
        }

        // Inflated with no parent so bindViews can check every required view before the layout is
        // shown.
        View rootView = getLayoutInflater().inflate(R.layout.act_button_icon_editor, null, false);
        binding = bindViews(rootView);
        // A missing view was already reported by reportMissingView; the activity stays without
        // content.
        if (binding == null) {
            return;
        }
        setContentView(rootView);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Toolbar background comes from the theme's colorSurface attribute, with Color.RED
            // passed as the fallback.
            actionBar.setBackgroundDrawable(new ColorDrawable(ThemeColors.getAttrColor(this, R.attr.colorSurface, Color.RED)));
        }

        recoveryIcon = (ImageView) binding.recoveryIcon;
        previewGroup = (RelativeLayout) binding.previewGroup;
        // A plain rectangle in the theme's primary colour, used directly when there is no menu
        // background and as the error drawable when loading the image fails.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(themePrimaryColor);

        ThemeSettings themeSettings = new ThemeSettings(this, menuId);
        RoundedImageView previewBackgroundView = (RoundedImageView) binding.previewIconBackground;
        if (TextUtils.isEmpty(menuBackgroundImage)) {
            previewBackgroundView.setImageDrawable(drawable);
        } else {
            long loadStartTime = System.currentTimeMillis();
            // Loads the menu background file without disk caching and keys it with
            // themeSettings.imageSignature, so a changed image at the same path is not served from
            // Glide's cache.
            RequestBuilder backgroundRequestBuilder =
                    (RequestBuilder) ((RequestBuilder) Glide.with(previewBackgroundView)
                            .load(new File(themeSettings.imagePath))
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .signature(
                                    new ObjectKey(
                                            themeSettings.imageSignature));
            ((RequestBuilder) backgroundRequestBuilder.error(drawable)).into(previewBackgroundView);
        }

        // For these eight places the edit and recovery icons use the app's default text colour
        // instead of the theme colour passed in.
        if (displayPlace == 23
                || displayPlace == 20
                || displayPlace == 21
                || displayPlace == 22
                || displayPlace == 29
                || displayPlace == 30
                || displayPlace == 31
                || displayPlace == 32) {

            int defaultColor =
                    ButtonMasterUtils.getDefaultTextColor(ButtonMasterUtils.appContext);
            ((ImageView) binding.editIcon).setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN);
            recoveryIcon.setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN);
        } else {
            ((ImageView) binding.editIcon).setColorFilter(themePrimaryTextColor, PorterDuff.Mode.SRC_IN);
            recoveryIcon.setColorFilter(themePrimaryTextColor, PorterDuff.Mode.SRC_IN);
        }
        // Each click listener gets this activity and a distinct integer code that selects its
        // action.
        recoveryIcon.setOnClickListener(new EditorClickListener(this, 0));
        previewGroup.setOnClickListener(new EditorClickListener(this, 2));
        previewIcon = (ImageView) binding.previewIcon;

        colorPanel = (ColorPanelView) binding.colorPanel;

        // The colour panel is usable only while tinting is on; the switch below shows the same
        // flag.
        colorPanel.setEnabled(buttonItem.isIconColorEnabled());

        LinearLayout colorationGroup = (LinearLayout) binding.colorationGroup;

        colorationGroup.setOnClickListener(new EditorClickListener(this, 3));

        colorationCheckBox = (MySwitchButton) binding.colorationCheckbox;
        colorationCheckBox.setChecked(buttonItem.isIconColorEnabled());

        // While tinting is off, the panel shows the theme text colour, which matches the colour
        // most previews use in that state.
        if (buttonItem.isIconColorEnabled()) {
            colorPanel.setColor(buttonItem.getIconColor());
        } else {
            colorPanel.setColor(themeTextColorFallback);
        }

        binding.colorPanelGroup.setOnClickListener(new EditorClickListener(this, 4));

        // Name rows are shown for place 16 and the eight other places. For any other place,
        // nameEditText stays null, and saveButtonItem checks for that.
        if (displayPlace == 16
                || displayPlace == 23
                || displayPlace == 20
                || displayPlace == 21
                || displayPlace == 22
                || displayPlace == 29
                || displayPlace == 30
                || displayPlace == 31
                || displayPlace == 32) {

            EditorRowBinding nameLabel = (EditorRowBinding) binding.nameLabel;
            ((RelativeLayout) nameLabel.container).setVisibility(View.VISIBLE);
            ((ImageView) nameLabel.firstView).setImageResource(R.drawable.ic_main_s_name_24);
            ((TextView) nameLabel.secondView).setText(R.string.lec_button_name);
            EditorRowBinding nameEditor = (EditorRowBinding) binding.nameEditor;
            ((RelativeLayout) nameEditor.container).setVisibility(View.VISIBLE);
            nameInputLayout = (TextInputLayout) nameEditor.firstView;
            nameEditText = (TextInputEditText) nameEditor.secondView;

            // Ids 31 and 78 show the act name; the others show the display name. This matches what
            // updateNameState compares against.
            if (buttonItem.getCustomId() == 31 || buttonItem.getCustomId() == 78) {
                nameEditText.setText(buttonItem.getActName());
            } else {
                nameEditText.setText(buttonItem.getDisplayName());
            }

            nameEditText.setOnFocusChangeListener(new FocusListener(1));
            nameEditText.addTextChangedListener(new EditorTextWatcher(this, 0));

            // Sets the start state as unfocused: no confirm icon, and the undo icon only if the
            // text already differs from the default.
            updateNameState(false);
        }

        if (displayPlace == 16
                || displayPlace == 23
                || displayPlace == 20
                || displayPlace == 21
                || displayPlace == 22
                || displayPlace == 29
                || displayPlace == 30
                || displayPlace == 31
                || displayPlace == 32) {

            EditorRowBinding urlLabel = (EditorRowBinding) binding.urlLabel;

            // Id 85 reuses the address label row as a settings entry handled by listener code 5;
            // no address editor is shown.
            if (buttonItem.getCustomId() == 85) {
                ((RelativeLayout) urlLabel.container).setVisibility(View.VISIBLE);
                ((ImageView) urlLabel.firstView).setImageResource(R.drawable.ic_settings_24);
                ((TextView) urlLabel.secondView).setText(R.string.lec_advanced_show_settings);
                ((RelativeLayout) urlLabel.container).setOnClickListener(new EditorClickListener(this, 5));
            }

            // Only id 31 gets the address editor, so urlEditText and urlInputLayout are non-null
            // only for that id.
            if (buttonItem.getCustomId() == 31) {
                ((RelativeLayout) urlLabel.container).setVisibility(View.VISIBLE);
                ((ImageView) urlLabel.firstView).setImageResource(R.drawable.ic_web_24);
                ((TextView) urlLabel.secondView).setText(R.string.lec_url);
                EditorRowBinding urlEditor = (EditorRowBinding) binding.urlEditor;
                ((RelativeLayout) urlEditor.container).setVisibility(View.VISIBLE);

                urlInputLayout = (TextInputLayout) urlEditor.firstView;
                urlEditText = (TextInputEditText) urlEditor.secondView;
                // The address is kept in the package name field and is shown decoded in the field.
                urlEditText.setText(Uri.decode(buttonItem.getPackageName()));
                urlEditText.setOnFocusChangeListener(new FocusListener(1));
                urlEditText.addTextChangedListener(new EditorTextWatcher(this, 1));
                updateUrlState(false);
            }
        }

        // Runs after previewIcon and recoveryIcon are bound, because updateIconPreview uses both.
        updateIconPreview();
        // The result stays cancelled until a save sets RESULT_OK.
        setResult(RESULT_CANCELED);

        ViewCompatHelper.setOnApplyWindowInsetsListener((View) binding.rootLayout, new InsetsListener(29));
    }

    // Looks up the layout's views; reports the first missing one and returns null.
    private ButtonItemEditorBinding bindViews(View rootView) {
        // Each lookup stops at the first missing id and reports it. The casts require each found
        // view to have the expected type, or a ClassCastException follows. Some views are only
        // checked for presence and are not stored.
        View nameEditorGroup = ViewFinder.findChildViewById(rootView, R.id.button_name_editor_group);
        if (nameEditorGroup == null) {
            return reportMissingView(rootView, R.id.button_name_editor_group);
        }
        EditorRowBinding nameEditor = EditorRowBinding.bindEditor(nameEditorGroup);

        View nameLabelGroup = ViewFinder.findChildViewById(rootView, R.id.button_name_label_group);
        if (nameLabelGroup == null) {
            return reportMissingView(rootView, R.id.button_name_label_group);
        }
        EditorRowBinding nameLabel = EditorRowBinding.bindLabel(nameLabelGroup);

        MySwitchButton colorationCheckbox =
                (MySwitchButton) ViewFinder.findChildViewById(rootView, R.id.coloration_checkbox);
        if (colorationCheckbox == null) {
            return reportMissingView(rootView, R.id.coloration_checkbox);
        }

        ColorPanelView colorPanelView =
                (ColorPanelView) ViewFinder.findChildViewById(rootView, R.id.coloration_color_panel);
        if (colorPanelView == null) {
            return reportMissingView(rootView, R.id.coloration_color_panel);
        }

        RelativeLayout colorPanelGroup =
                (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.coloration_color_panel_group);
        if (colorPanelGroup == null) {
            return reportMissingView(rootView, R.id.coloration_color_panel_group);
        }

        ImageView editIcon = (ImageView) ViewFinder.findChildViewById(rootView, R.id.edit);
        if (editIcon == null) {
            return reportMissingView(rootView, R.id.edit);
        }

        LinearLayout colorationGroup =
                (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.icon_coloration_group);
        if (colorationGroup == null) {
            return reportMissingView(rootView, R.id.icon_coloration_group);
        }

        if (ViewFinder.findChildViewById(rootView, R.id.icon_coloration_image) == null) {
            return reportMissingView(rootView, R.id.icon_coloration_image);
        }

        if (ViewFinder.findChildViewById(rootView, R.id.icon_coloration_text_group) == null) {
            return reportMissingView(rootView, R.id.icon_coloration_text_group);
        }

        RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.luna_group);
        if (lunaGroup == null) {
            return reportMissingView(rootView, R.id.luna_group);
        }

        if (ViewFinder.findChildViewById(rootView, R.id.main_group) == null) {
            return reportMissingView(rootView, R.id.main_group);
        }

        RelativeLayout previewGroupLayout =
                (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.preview_group);
        if (previewGroupLayout == null) {
            return reportMissingView(rootView, R.id.preview_group);
        }

        ImageView previewIconView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.preview_icon);
        if (previewIconView == null) {
            return reportMissingView(rootView, R.id.preview_icon);
        }

        RoundedImageView previewIconBackground =
                (RoundedImageView) ViewFinder.findChildViewById(rootView, R.id.preview_icon_background);
        if (previewIconBackground == null) {
            return reportMissingView(rootView, R.id.preview_icon_background);
        }

        ImageView recoveryIconView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.recovery_icon);
        if (recoveryIconView == null) {
            return reportMissingView(rootView, R.id.recovery_icon);
        }

        if (ViewFinder.findChildViewById(rootView, R.id.text1) == null) {
            return reportMissingView(rootView, R.id.text1);
        }

        if (ViewFinder.findChildViewById(rootView, R.id.topAppBar) == null) {
            return reportMissingView(rootView, R.id.topAppBar);
        }

        View urlEditorGroup = ViewFinder.findChildViewById(rootView, R.id.web_address_editor);
        if (urlEditorGroup == null) {
            return reportMissingView(rootView, R.id.web_address_editor);
        }
        EditorRowBinding urlEditor = EditorRowBinding.bindEditor(urlEditorGroup);

        View urlLabelGroup = ViewFinder.findChildViewById(rootView, R.id.web_address_label_group);
        if (urlLabelGroup == null) {
            return reportMissingView(rootView, R.id.web_address_label_group);
        }
        EditorRowBinding urlLabel = EditorRowBinding.bindLabel(urlLabelGroup);

        // The inflated root itself must be a RelativeLayout for this cast.
        return new ButtonItemEditorBinding((RelativeLayout) rootView, nameEditor, nameLabel,
                colorationCheckbox, colorPanelView, colorPanelGroup, editIcon, colorationGroup,
                lunaGroup, previewGroupLayout, previewIconView, previewIconBackground,
                recoveryIconView, urlEditor, urlLabel);
    }

    /**
     * Builds the message from the full resource name of the id. If Errors.fail returns, null is
     * returned so callers can return this call directly.
     */
    private ButtonItemEditorBinding reportMissingView(View rootView, int id) {
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public final void saveButtonItem() {

        // Both branches handle the name and address the same way; they differ only in where the
        // updated item is sent.
        if (displayPlace == 16) {

            // The name stays null when the name field was never bound. Otherwise it is trimmed, so
            // "  Home " is saved as "Home" and a blank field becomes "" rather than null.
            String name = null;
            if (nameEditText != null && nameEditText.getText() != null) {
                name = nameEditText.getText().toString().trim();
            }

            // url
            if (buttonItem.getCustomId() == 31) {

                String address = null;
                if (urlEditText.getText() != null) {
                    address = urlEditText.getText().toString().trim();
                }

                // An empty or whitespace-only address stops the whole save: the field shows an
                // error, the item is left unchanged and the result is not set.
                if (TextUtils.isEmpty(address)) {
                    urlEditText.setError(getString(R.string.lec_web_address_required));
                    return;
                }
                // For id 31 the trimmed name also becomes the act name, next to the address.
                buttonItem.setActName(name);
                buttonItem.setPackageName(address);
            }

            // Every save in this branch sets the custom name, even when it is null or empty.
            buttonItem.setCustomName(name);
            ActivityMenuEditor.notifyItemUpdated(buttonItem, menuId, menuPageIndex,
                    menuItemIndex, fromFbButtonId);

        } else if (displayPlace == 23
                || displayPlace == 20
                || displayPlace == 21
                || displayPlace == 22
                || displayPlace == 29
                || displayPlace == 30
                || displayPlace == 31
                || displayPlace == 32) {

            String name = null;
            if (nameEditText != null && nameEditText.getText() != null) {
                name = nameEditText.getText().toString().trim();
            }

            // url
            if (buttonItem.getCustomId() == 31) {

                String address = null;
                if (urlEditText.getText() != null) {
                    address = urlEditText.getText().toString().trim();
                }

                if (TextUtils.isEmpty(address)) {
                    urlEditText.setError(getString(R.string.lec_web_address_required));
                    return;
                }
                buttonItem.setActName(name);
                buttonItem.setPackageName(address);
            }

            buttonItem.setCustomName(name);

            // The static flag is set just before the store write and the notification refresh.
            ButtonMasterUtils.ignoreBoolFlag = true;
            // A new store is made on each save and writes the item under this displayPlace and
            // fromFbButtonId.
            new ButtonActionStore(this).setSingle(displayPlace, fromFbButtonId, buttonItem);
            ButtonMasterUtils.updateForegroundNotification(ButtonMasterUtils.appContext, true, false, true);
        }

        // The launching Intent is returned with displayPlace added. This step also runs for places
        // outside both branches, where nothing was written.
        Intent intent = getIntent();
        intent.putExtra("displayPlace", displayPlace);
        setResult(RESULT_OK, intent);
    }

    /**
     * Compares the field text, case-insensitively, with the act name for ids 31 and 78 and with
     * the default name for other ids. For example, default "Camera" and text "camera" count as
     * unchanged, so no undo icon is shown.
     */
    public final void updateNameState(boolean isFocused) {
        String currentText = "";

        if (nameEditText.getText() != null) {
            currentText = nameEditText.getText().toString();
        }

        boolean isChanged;

        if (buttonItem.getCustomId() == 31) {
            isChanged = !isDefaultName && !currentText.equalsIgnoreCase(buttonItem.getActName());
        } else if (buttonItem.getCustomId() == 78) {
            isChanged = !isDefaultName && !currentText.equalsIgnoreCase(buttonItem.getActName());
        } else {
            isChanged = !currentText.equalsIgnoreCase(buttonItem.getDefaultName());
        }

        // A focused field shows a done icon wired to listener code 8; when unfocused, the end icon
        // is removed.
        if (isFocused) {
            nameInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            nameInputLayout.setEndIconDrawable(R.drawable.ic_done_24);
            nameInputLayout.setEndIconVisible(true);
            nameInputLayout.setEndIconOnClickListener(new EditorClickListener(this, 8));
        } else {
            nameInputLayout.setEndIconDrawable(null);
            nameInputLayout.setEndIconVisible(false);
        }

        // The undo icon, listener code 1, appears only while the text differs from the value it is
        // compared with.
        if (isChanged) {
            nameInputLayout.setStartIconDrawable(R.drawable.ic_undo_24);
            nameInputLayout.setStartIconVisible(true);
            nameInputLayout.setStartIconOnClickListener(new EditorClickListener(this, 1));
        } else {
            nameInputLayout.setStartIconDrawable(null);
            nameInputLayout.setStartIconVisible(false);
        }

        // Counts display width: printable ASCII from 0x20 to 0x7E counts 1 and every other char
        // counts 2. For example, "Hi世界" counts 2 + 4 = 6. Eleven CJK characters count 22, which is
        // over 20 and shows the warning.
        final String text = currentText;
        final int textLength = text.length();
        int count = 0;
        for (int n = 0; n < textLength; n++) {
            char c = text.charAt(n);
            // Regular single byte character
            if (c >= 0x20 && c <= 0x7e) {
                count++;
            } else {
                // Other characters are assumed to be double-byte. This is
                // not exactly true for all languages: some languages only
                // have single-byte characters, and other characters may
                // render as combing diacritical marks, but this logic
                // should work reasonably well nevertheless.
                count += 2;
            }
        }
        // Only a warning: saveButtonItem does not check this length.
        if (count > 20) {
            nameInputLayout.setErrorEnabled(true);
            nameInputLayout.setError(getString(R.string.lec_warning_text_too_long));
        } else {

            nameInputLayout.setErrorEnabled(false);
        }

    }

    /**
     * Draws the preview from the custom icon if one applies, otherwise from the item and its
     * action type, then chooses the tint. It relies on previewIcon and recoveryIcon being bound.
     */
    public final void updateIconPreview() {

        // A VIP custom icon is skipped without premium, so the preview falls back to the item's
        // own icon; the stored icon itself is left in place.
        ButtonIcon customIcon = buttonItem.getCustomIcon();
        if (customIcon != null && customIcon.vip) {
            if (!isPremiumEnabled()) {
                customIcon = null;
            }
        }

        if (customIcon != null) {

            // These source types are icon files found by key; type 105 uses the GIF icon path and
            // the others use the plain icon path. A failed load shows the unknown-icon drawable.
            if (customIcon.sourceType == 102
                    || customIcon.sourceType == 3
                    || customIcon.sourceType == 4
                    || customIcon.sourceType == 105) {

                String iconAbsoluteFilePath = null;

                int key = customIcon.key;

                if (customIcon.sourceType == 105) {
                    iconAbsoluteFilePath = ButtonMasterUtils.getCustomGifIconPath(this, key);
                } else {
                    iconAbsoluteFilePath = ButtonMasterUtils.getCustomIconPath(this, key);
                }

                RequestBuilder iconPlaceholderRequestBuilder =
                        (RequestBuilder) Glide.with(previewIcon).load(new File(iconAbsoluteFilePath))
                                .error(R.drawable.ic_unknown_icon_48);
                iconPlaceholderRequestBuilder.into(previewIcon);
            } else if (customIcon.sourceType == 1) {
                // Type 1 is a drawable resource. Any other source type leaves the previous preview
                // image in place.
                previewIcon.setImageResource(customIcon.iconResId);
            }
            // The recovery icon appears whenever a custom icon is in effect and is hidden
            // otherwise.
            recoveryIcon.setVisibility(View.VISIBLE);
        } else {
            // Action type 2 passes the ButtonItem itself to Glide as the model, sized to iconSize,
            // with no error drawable.
            if (buttonItem.getActionType() == 2) {

                RequestBuilder request = Glide.with(previewIcon)
                        .load(buttonItem);
                RequestBuilder requestBuilder = (RequestBuilder) request.override(iconSize, iconSize);
                requestBuilder.into(previewIcon);

            } else if (buttonItem.getActionType() == 1
                    || buttonItem.getActionType() == 3 ||
                    buttonItem.getActionType() == 4) {

                // Action types 1, 3 and 4 prefer the item's icon URI; when there is none, they
                // fall back to loading the item itself.
                Uri iconUri = buttonItem.getIconResourceUri();
                if (iconUri != null) {

                    RequestBuilder drawableRequest = Glide.with(previewIcon)
                            .as(Drawable.class);
                    RequestBuilder loadBitmapRequest = drawableRequest.load(iconUri);

                    if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(iconUri.getScheme())) {
                        loadBitmapRequest = drawableRequest.error(loadBitmapRequest);
                    }

                    // Sized to iconSize, with the unknown-icon drawable if the load fails.
                    loadBitmapRequest = (RequestBuilder) ((RequestBuilder) loadBitmapRequest
                            .override(iconSize, iconSize)).error(R.drawable.ic_unknown_icon_48);

                    loadBitmapRequest.into(previewIcon);
                } else {
                    RequestBuilder request = Glide.with(previewIcon)
                            .load(buttonItem);

                    RequestBuilder requestBuilder = (RequestBuilder) request.override(iconSize, iconSize);

                    ((RequestBuilder) requestBuilder
                            .error(R.drawable.ic_unknown_icon_48))
                            .into(previewIcon);
                }
            } else {
                // All other action types load the item itself at iconSize, with no error drawable.
                final RequestBuilder itemRequest = Glide.with(previewIcon)
                        .load(buttonItem);
                final RequestBuilder requestBuilder = (RequestBuilder) itemRequest.override(iconSize, iconSize);
                requestBuilder.into(previewIcon);

            }

            recoveryIcon.setVisibility(View.GONE);
        }

        // Tint order: an enabled icon colour always wins. Otherwise a theme-coloured custom icon
        // gets the place-dependent colour, and other custom icons get no tint. With no custom
        // icon, action types 1 and 3 get no tint and the rest get the place-dependent colour.
        if (buttonItem.isIconColorEnabled()) {

            previewIcon.setColorFilter(buttonItem.getIconColor());
        } else {

            // customIcon here is the filtered value, so a VIP icon dropped for lack of premium is
            // tinted as if there were no custom icon.
            if (customIcon != null) {
                if (customIcon.isThemeColor) {

                    if (displayPlace == 23
                            || displayPlace == 20
                            || displayPlace == 21
                            || displayPlace == 22
                            || displayPlace == 29
                            || displayPlace == 30
                            || displayPlace == 31
                            || displayPlace == 32) {

                        int defaultColor =
                                ButtonMasterUtils.getDefaultTextColor(ButtonMasterUtils.appContext);
                        previewIcon.setColorFilter(defaultColor);
                    } else {
                        previewIcon.setColorFilter(themeTextColorFallback);
                    }


                } else {
                    previewIcon.clearColorFilter();
                }
            } else {
                if (displayPlace == 23
                        || displayPlace == 20
                        || displayPlace == 21
                        || displayPlace == 22
                        || displayPlace == 29
                        || displayPlace == 30
                        || displayPlace == 31
                        || displayPlace == 32) {
                    if (buttonItem.getActionType() == 1
                            || buttonItem.getActionType() == 3) {
                        previewIcon.clearColorFilter();
                    } else {
                        int defaultColor =
                                ButtonMasterUtils.getDefaultTextColor(ButtonMasterUtils.appContext);
                        previewIcon.setColorFilter(defaultColor);
                    }

                } else {
                    if (buttonItem.getActionType() == 1
                            || buttonItem.getActionType() == 3) {
                        previewIcon.clearColorFilter();
                    } else {
                        previewIcon.setColorFilter(themePrimaryTextColor);
                    }
                }
            }
        }
    }

    /**
     * Only valid for id 31, the one id that binds urlEditText. It compares the field with the
     * decoded stored address, ignoring case, and isDefaultName hides the undo icon.
     */
    public final void updateUrlState(boolean isFocused) {

        String currentText = "";

        if (urlEditText.getText() != null) {
            currentText = urlEditText.getText().toString();
        }

        boolean isChanged = !isDefaultName && !currentText.equalsIgnoreCase(Uri.decode(buttonItem.getPackageName()));

        if (isFocused) {
            urlInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            urlInputLayout.setEndIconDrawable(R.drawable.ic_done_24);
            urlInputLayout.setEndIconVisible(true);
            // Listener code 6 handles the done icon and code 7 handles undo, mirroring codes 8 and
            // 1 in the name field.
            urlInputLayout.setEndIconOnClickListener(new EditorClickListener(this, 6));
        } else {
            urlInputLayout.setEndIconDrawable(null);
            urlInputLayout.setEndIconVisible(false);
        }

        if (isChanged) {
            urlInputLayout.setStartIconDrawable(R.drawable.ic_undo_24);
            urlInputLayout.setStartIconVisible(true);
            urlInputLayout.setStartIconOnClickListener(new EditorClickListener(this, 7));
        } else {
            urlInputLayout.setStartIconDrawable(null);
            urlInputLayout.setStartIconVisible(false);
        }
    }

    @Override
    public final String getScreenTag() {
        return TAG;
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        // Supplies the luna_group layout to the base activity; binding must be set.
        return (RelativeLayout) binding.lunaGroup;
    }

    @Override
    public final void onColorSelected(int dialogId, int color) {
        // Only dialog 2000 is handled; other dialog ids are ignored.
        switch (dialogId) {
            case 2000:
                // The colour is stored and shown in the panel even while tinting is off; the
                // preview is tinted only when tinting is on, and the item is then saved.
                buttonItem.setIconColor(color);
                colorPanel.setColor(color);
                if (buttonItem.isIconColorEnabled()) {
                    previewIcon.setColorFilter(color);
                }
                saveButtonItem();
                break;
        }
    }

    /**
     * Nothing is needed when the colour dialog closes, because onColorSelected already saves each
     * chosen colour.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {

    }

}
