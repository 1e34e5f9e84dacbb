/*
 * Binds a list of ButtonItem rows into a RecyclerView picker owned by an ActivityPickerAction.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills each row's label, second
 * line, icon, checkbox or add icon, badge, info button and premium marker, then attaches one click
 * listener. The action is held only through a WeakReference, so binding does nothing once it has
 * been collected. The items list starts empty and is replaced as a whole from outside. What each
 * row shows depends on the category string, the checkable flag and live state read from the action
 * and its view model at bind time.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;
import kotlin.collections.EmptyList;

import android.content.pm.PackageManager;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmasterpaid.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ActivityPickerAdapter extends AdapterBase {
    public final String category;
    public final boolean checkable;
    public final boolean highlightPremium;

    /**
     * Held weakly so the adapter does not keep the action alive; every bind reads it first and
     * returns early when it is gone.
     */
    public final WeakReference<ActivityPickerAction> actionRef;
    /**
     * Raw list whose elements are cast to ButtonItem per position; it starts as the shared empty
     * list and is only read here.
     */
    public List items;
    /**
     * Pixel sizes are read once in the constructor: the avatar size bounds every Glide load, and
     * the two heights set a row's minimum height.
     */
    public final int leadingAvatarSize;
    public final int oneLineHeight;
    public final int twoLineHeight;
    public ActivityPickerAdapter(ActivityPickerAction action, String category, boolean checkable, boolean highlightPremium) {
        this.category = category;
        this.checkable = checkable;
        this.highlightPremium = highlightPremium;
        this.actionRef = new WeakReference<>(action);
        this.items = EmptyList.INSTANCE;
        this.leadingAvatarSize = action.getResources().getDimensionPixelSize(R.dimen.list_item_leading_avatar_size);
        this.oneLineHeight = action.getResources().getDimensionPixelSize(R.dimen.list_item_height_1_line);
        this.twoLineHeight = action.getResources().getDimensionPixelSize(R.dimen.list_item_height_2_line);
    }
    /**
     * Shows the info view and opens a dialog with the given title and message on click; the
     * default branch of the bind switch hides it again, which recycled rows need.
     */
    public static void showInfoButton(ActivityPickerAction action, View view, String title, String message) {
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new InfoDialogClickListener(action, title, message));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String pkgName;
        PickerItemViewHolder viewHolder = (PickerItemViewHolder) holder;
        View view = viewHolder.itemView;
        // tvTitle is the holder's subtitleView (second line) and tvLabel its titleView (main
        // label).
        TextView tvTitle = viewHolder.subtitleView;
        TextView tvLabel = viewHolder.titleView;
        View actionContainer = viewHolder.actionContainer;
        AppCompatCheckBox appCompatCheckBox = viewHolder.checkBox;
        ImageView ivIcon = viewHolder.iconView;
        ImageView ivItemAction = viewHolder.actionIconView;
        View layoutActionRow = viewHolder.infoButton;
        // With the action gone no strings or state can be resolved, so the row keeps whatever a
        // previous bind set.
        ActivityPickerAction action = this.actionRef.get();
        if (action == null) {
            return;
        }

        ButtonItem item = (ButtonItem) items.get(position);

        String tag = ActivityPickerAction.TAG;

        String name = "";
        // Folder rows never count as added; any other row counts as added when the action finds a
        // matching selected item.
        boolean isAdded = !Equality.areEqual(item.getName(), "APP_EXPLORER_FOLDER") && action.findSelectedItem(item) != null;
        boolean isFolder = Equality.areEqual(item.getName(), "APP_EXPLORER_FOLDER");
        boolean isExplorerApp = Equality.areEqual(this.category, "APP_EXPLORER") && !isFolder;

        // Custom id 81 is named specially: a custom name wins, otherwise the label depends on
        // whether one specific package is installed.
        if (item.getCustomId() == 81) {
            if (item.getCustomName() != null) {
                name = item.getDisplayName();
                if (name == null) name = "";
            } else {
                // Whether the Gemini app is installed is looked up once and cached
                if (GeminiAvailability.installed == null) {
                    boolean installed;
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent;
                        // the result goes into a static field, so later binds skip the lookup
                        // while it stays set.
                        action.getPackageManager().getPackageInfo("com.google.android.apps.bard", 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    }
                    GeminiAvailability.installed = installed;
                }
                Boolean geminiInstalled = GeminiAvailability.installed;
                // Not installed falls back to the display name; installed builds two strings as "A
                // (B)".
                if (geminiInstalled == null || !geminiInstalled) {
                    String custom = item.getDisplayName();
                    name = custom != null ? custom : "";
                } else {
                    String assistant = action.getString(R.string.lec_digital_assistant);
                    String gemini = action.getString(R.string.lec_gemini);
                    name = assistant + " (" + gemini + ")";
                }
            }
        } else {
            String dn = item.getDisplayName();
            name = dn != null ? dn : "";
        }

        // The second line defaults to the activity name, or empty when that is null.
        String subText = item.getActName();
        if (subText == null) subText = "";

        // Explorer apps replace the second line with the item name and may append a risk label.
        if (isExplorerApp) {
            subText = item.getName();
            if (subText == null) subText = "";

            ActionPickerViewModel viewModel = action.getViewModel();
            String pkg = item.getPackageName();
            String shortcutId = item.getName();
            // Results are looked up in the map held by sortKeyFlow under package + "/" + name, so
            // package p and name n use key "p/n"; a null package or name skips the lookup.
            ValidationResult row = (pkg != null && shortcutId != null)
                    ? (ValidationResult) ((Map) viewModel.sortKeyFlow.getValue()).get(pkg + "/" + shortcutId)
                    : null;

            String riskLabel;
            String reason;
            // Only a result with a non-null reason yields a label; the five known reason codes map
            // to their own strings and any other code maps to the unknown-risk string.
            if (row != null && (reason = row.reason) != null) {
                switch (reason) {
                    case "COMPONENT_DISABLED":
                        riskLabel = action.getString(R.string.lec_app_explorer_risk_component_disabled);
                        break;
                    case "RESOLVE_FAILED":
                        riskLabel = action.getString(R.string.lec_app_explorer_risk_resolve_failed);
                        break;
                    case "PERMISSION_REQUIRED":
                        riskLabel = action.getString(R.string.lec_app_explorer_risk_permission_required);
                        break;
                    case "APP_DISABLED":
                        riskLabel = action.getString(R.string.lec_app_explorer_risk_app_disabled);
                        break;
                    case "NOT_EXPORTED":
                        riskLabel = action.getString(R.string.lec_app_explorer_risk_not_exported);
                        break;
                    default:
                        riskLabel = action.getString(R.string.lec_app_explorer_risk_unknown);
                        break;
                }
            } else {
                riskLabel = null;
            }

            // An empty or absent label leaves the second line unchanged; otherwise it is appended
            // with a bullet separator.
            if (riskLabel != null && riskLabel.length() != 0) {
                subText = IntentFactory.concat(subText, " \u2022 ", riskLabel);
            }
        }

        // Computed before collapsing, so a row whose second line is hidden still gets the two-line
        // minimum height below.
        boolean hasSubText = subText.length() > 0;

        // Determine if this is an APPLICATIONS item with custom id 84 and a package set
        String freeformPkg;
        // Short-circuit evaluation means freeformPkg is only assigned once the category and id
        // already match.
        boolean isFreeformApp = Equality.areEqual(this.category, "APPLICATIONS") && item.getCustomId() == 84
                && (freeformPkg = item.getPackageName()) != null && freeformPkg.length() != 0;

        // Collapse subtext for APPLICATIONS and APP_SHORTCUTS categories
        boolean collapseSubtext = (Equality.areEqual(this.category, "APPLICATIONS") || Equality.areEqual(this.category, "APP_SHORTCUTS")) && !isFreeformApp;

        // APPLICATIONS and APP_SHORTCUTS rows hide the second line, except custom id 84 with a
        // package, which keeps it.
        ViewGroup.LayoutParams layoutParams = tvLabel.getLayoutParams();
        // With a visible second line the label wraps and sits at the bottom; otherwise it fills
        // the row and centres. Both branches set every property, so nothing carries over from a
        // recycled row.
        if (hasSubText && !collapseSubtext) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvLabel.setGravity(Gravity.BOTTOM);
            tvTitle.setText(subText);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            tvLabel.setGravity(Gravity.CENTER_VERTICAL);
            tvTitle.setVisibility(View.GONE);
        }
        // Assigning the params back is what applies the changed height.
        tvLabel.setLayoutParams(layoutParams);
        tvLabel.setText(name);

        if (hasSubText) {
            view.setMinimumHeight(this.twoLineHeight);
        } else {
            view.setMinimumHeight(this.oneLineHeight);
        }

        // The icon source depends on the action type: 1 loads the item through Glide, 3 uses a
        // cached drawable or resource URI, and anything else uses a cached drawable with a tint.
        int actionType = item.getActionType();
        if (actionType == 1) {
            ivIcon.clearColorFilter();
            ButtonItem iconItem;
            // Folders load from a clone turned into an app item for the same package with no
            // activity name, so the row shows the app icon and the original item stays unchanged.
            if (isFolder) {
                iconItem = item.clone();
                iconItem.setPackageName(item.getPackageName());
                iconItem.setAppActionType();
                iconItem.setActName(null);
            } else {
                iconItem = item;
            }
            ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(ivIcon).load(iconItem).placeholder(R.drawable.ic_unknown_icon_48)).override(this.leadingAvatarSize, this.leadingAvatarSize)).into(ivIcon);
        } else if (item.getActionType() == 3) {
            ivIcon.clearColorFilter();
            // Clearing any pending Glide request keeps a load started for a previous item from
            // overwriting the drawable set directly here.
            com.bumptech.glide.Glide.with(ivIcon).clear(ivIcon);
            Drawable cachedIcon = item.getIcon();
            if (cachedIcon != null) {
                ivIcon.setImageDrawable(cachedIcon);
            } else if (item.getIconResourceUri() != null) {
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(ivIcon);
                Uri iconResourceUri = item.getIconResourceUri();
                RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                RequestBuilder loadedRequest = requestBuilder.load(iconResourceUri);
                // android.resource URIs are loaded with the view's theme so that themed attributes
                // inside the drawable resolve.
                RequestBuilder themedRequest = iconResourceUri != null && "android.resource".equals(iconResourceUri.getScheme())
                        ? (RequestBuilder) loadedRequest.theme(ivIcon.getContext().getTheme())
                        : loadedRequest;
                ((RequestBuilder) ((RequestBuilder) themedRequest.placeholder(R.drawable.ic_unknown_icon_48)).override(this.leadingAvatarSize, this.leadingAvatarSize)).into(ivIcon);
            } else {
                ivIcon.setImageResource(R.drawable.ic_unknown_icon_48);
            }
        } else {
            com.bumptech.glide.Glide.with(ivIcon).clear(ivIcon);
            Drawable cachedIcon2 = item.getIcon();
            if (cachedIcon2 != null) {
                ivIcon.setImageDrawable(cachedIcon2);
            } else {
                ivIcon.setImageResource(R.drawable.ic_unknown_icon_48);
            }
            // Id 84 with a package keeps its own colours; other icons are tinted with
            // colorOnSurface using SRC_IN, via BlendModeColorFilter from API 29 and PorterDuff
            // below it.
            if (item.getCustomId() == 84 && (pkgName = item.getPackageName()) != null && pkgName.length() != 0) {
                ivIcon.clearColorFilter();
            } else {
                int onSurfaceColor = ThemeColors.resolveColor(action, R.attr.colorOnSurface, -16777216);
                if (Build.VERSION.SDK_INT >= 29) {
                    BlendMode blendMode = BlendMode.SRC_IN;
                    ivIcon.setColorFilter(new BlendModeColorFilter(onSurfaceColor, blendMode));
                } else {
                    ivIcon.setColorFilter(onSurfaceColor, PorterDuff.Mode.SRC_IN);
                }
            }
        }
        // A row opens a chooser when the item says so, when it is a folder, or when its id is in
        // the list and it has no package, activity name or custom text. For example, id 85 with
        // all three empty opens a chooser, but the same id with a package does not.
        boolean opensChooser = item.isAppShortcutChooser() || (ArrayUtils.listOf(new Integer[]{Integer.valueOf(78), Integer.valueOf(31), Integer.valueOf(84), Integer.valueOf(85), Integer.valueOf(49), Integer.valueOf(76)}).contains(item.getCustomId()) && (TextUtils.isEmpty(item.getPackageName()) && TextUtils.isEmpty(item.getActName()) && TextUtils.isEmpty(item.getCustomTextContent()))) || isFolder;
        // The limit counts as reached once the action's itemCount is at least its emptyItems
        // value.
        boolean limitReached = action.itemCount >= action.emptyItems;
        // The order matters here: an added row stays checked even at the limit, folders always get
        // the add icon, and only the remaining rows are hidden by the limit or by an explorer
        // selection.
        if (this.checkable) {
            boolean hasExplorerSelection = action.getViewModel().selectedItemFlow.getValue() != null;
            // In APP_EXPLORER, once a selection exists, only folders show checked state.
            boolean showCheckedState = !Equality.areEqual(this.category, "APP_EXPLORER") || !hasExplorerSelection || isFolder;
            if (isAdded && showCheckedState) {
                actionContainer.setVisibility(View.VISIBLE);
                appCompatCheckBox.setVisibility(View.VISIBLE);
                appCompatCheckBox.setChecked(true);
                ivItemAction.setVisibility(View.GONE);
            } else if (isFolder) {
                actionContainer.setVisibility(View.VISIBLE);
                appCompatCheckBox.setVisibility(View.GONE);
                ivItemAction.setVisibility(View.VISIBLE);
                ivItemAction.setImageResource(R.drawable.ic_add_circle_24);
            } else if (limitReached) {
                actionContainer.setVisibility(View.GONE);
                appCompatCheckBox.setVisibility(View.GONE);
                ivItemAction.setVisibility(View.GONE);
            } else if (hasExplorerSelection) {
                actionContainer.setVisibility(View.GONE);
                appCompatCheckBox.setVisibility(View.GONE);
                ivItemAction.setVisibility(View.GONE);
            } else {
                actionContainer.setVisibility(View.VISIBLE);
                if (opensChooser) {
                    appCompatCheckBox.setVisibility(View.GONE);
                    ivItemAction.setVisibility(View.VISIBLE);
                    ivItemAction.setImageResource(R.drawable.ic_add_circle_24);
                } else {
                    appCompatCheckBox.setVisibility((Equality.areEqual(this.category, "APP_EXPLORER") && action.getViewModel().selectedItemFlow.getValue() != null) ? View.GONE : View.VISIBLE);
                    appCompatCheckBox.setChecked(false);
                    ivItemAction.setVisibility(View.GONE);
                }
            }
        } else {
            // Non-checkable rows never show the box. Folders keep the container without an icon,
            // and other rows show the add icon only when they open a chooser and are already
            // added.
            appCompatCheckBox.setVisibility(View.GONE);
            if (isFolder) {
                actionContainer.setVisibility(View.VISIBLE);
                ivItemAction.setVisibility(View.GONE);
            } else {
                boolean showAddIcon = opensChooser && isAdded;
                actionContainer.setVisibility(showAddIcon ? View.VISIBLE : View.GONE);
                ivItemAction.setVisibility(showAddIcon ? View.VISIBLE : View.GONE);
                if (showAddIcon) {
                    ivItemAction.setImageResource(R.drawable.ic_add_circle_24);
                }
            }
        }
        View badgeView = viewHolder.badgeView;
        int customId2 = item.getCustomId();
        // Only ids 85 and 86 can show a badge, each gated by its own badge key; every other id
        // hides it.
        if (customId2 != 85) {
            if (customId2 == 86) {
                badgeView.setVisibility(BadgeState.shouldShowBadge(action, "BADGE_ACTION_CLEAR_NOTIFICATIONS") ? View.VISIBLE : View.GONE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        } else {
            badgeView.setVisibility(BadgeState.shouldShowBadge(action, "BADGE_ACTION_SHOW_CUSTOM_TEXT") ? View.VISIBLE : View.GONE);
        }
        // Each listed id gets an info button with its own title and message. Ids 50, 51 and 52
        // format the floating-button string into both title and message, and 53 formats it into
        // the message only. Any other id hides the button.
        switch (item.getCustomId()) {
            case 50: {
                String floatingButton = action.getString(R.string.lec_title_floating_button);
                String title = action.getString(R.string.lec_hide_floating_button_permanent, floatingButton);
                String message = action.getString(R.string.lec_hide_floating_button_permanent_explain, floatingButton);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            case 9: {
                String title = action.getString(R.string.lec_title_record_screen);
                String message = action.getString(R.string.lec_recorder_start_stop_tip);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            case 51: {
                String floatingButton = action.getString(R.string.lec_title_floating_button);
                String title = action.getString(R.string.lec_hide_something_duration, floatingButton);
                String message = action.getString(R.string.lec_hide_something_duration_explain, floatingButton);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            case 52: {
                String floatingButton = action.getString(R.string.lec_title_floating_button);
                String title = action.getString(R.string.lec_hide_floating_button_on_current_app, floatingButton);
                String message = action.getString(R.string.lec_hide_floating_button_on_current_app_explain, floatingButton);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            case 53: {
                String floatingButton = action.getString(R.string.lec_title_floating_button);
                String title = action.getString(R.string.lec_hide_floating_button_dynamic);
                String message = action.getString(R.string.lec_hide_floating_button_dynamic_explain, floatingButton);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            case 10: {
                String title = action.getString(R.string.lec_full_volume_controls_title);
                String message = action.getString(R.string.lec_full_volume_controls_desc);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            case 21: {
                String title = action.getString(R.string.lec_lock_touch_screen);
                String message = action.getString(R.string.lec_lock_touch_screen_explain);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            case 71: {
                String title = action.getString(R.string.lec_title_record_screen);
                String message = action.getString(R.string.lec_recorder_start_pause_resume_tip);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            case 84: {
                String title = action.getString(R.string.lec_freeform_app);
                String message = action.getString(R.string.lec_freeform_app_feature_desc);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            case 74: {
                String title = action.getString(R.string.lec_current_volume_control_title);
                String message = action.getString(R.string.lec_current_volume_control_desc);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            case 30: {
                String title = action.getString(R.string.lec_split_screen);
                String message = action.getString(R.string.lec_msg_may_not_support_function);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            case 85: {
                String title = action.getString(R.string.lec_action_show_custom_text);
                String message = action.getString(R.string.lec_action_show_custom_text_explain);
                showInfoButton(action, layoutActionRow, title, message);
                break;
            }
            default:
                layoutActionRow.setVisibility(View.GONE);
                break;
        }
        int customId3 = item.getCustomId();
        ImageView ivProIcon = viewHolder.premiumIconView;
        // Reset first so that recycled rows start with the marker hidden.
        ivProIcon.setVisibility(View.GONE);
        // APP_EXPLORER rows show the marker and lose their action container unless launch type is
        // 2008 or premium is active. Otherwise the marker shows for launch type 2018 with a
        // premium feature id, or for ids 72 and 73 with any launch type, because && binds before
        // ||.
        if (Equality.areEqual(this.category, "APP_EXPLORER") && action.launchFromType != 2008 && !action.isPremiumState()) {
            ivProIcon.setVisibility(View.VISIBLE);
            ivProIcon.setImageResource(R.drawable.ic_premium_s);
            actionContainer.setVisibility(View.GONE);
        } else if (action.launchFromType == 2018 && ActivityPickerAction.isPremiumFeature(customId3)
                || ArrayUtils.listOf(new Integer[]{Integer.valueOf(72), Integer.valueOf(73)}).contains(customId3)) {
            ivProIcon.setVisibility(View.VISIBLE);
            ivProIcon.setVisibility(View.VISIBLE);
            if (this.highlightPremium) {
                ivProIcon.setImageResource(R.drawable.ic_premium_s);
            } else {
                ivProIcon.setImageResource(R.drawable.ic_premium_s);
            }
        }
        // One listener serves the row, checkbox and add icon, and carries the state computed in
        // this bind together with the position.
        ButtonItemClickListener clickListener = new ButtonItemClickListener(isFolder, isFolder, action, viewHolder, item, opensChooser, limitReached, isAdded, position, this);
        view.setOnClickListener(clickListener);
        appCompatCheckBox.setOnClickListener(clickListener);
        ivItemAction.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches rows itself.
        return new PickerItemViewHolder(
                Objects.requireNonNull(
                    LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(
                            R.layout.list_item_img_2linetext_checkbox,
                            viewGroup,
                            false
                    )
                )
        );
    }
}
