/*
 * Holds views from several layouts in one type. The eight-argument constructor stores seven given
 * views, each under two or three field names. bind, bindCheckbox and bindTwoLine instead look up
 * views by id through BindingViews.find and fill other fields. Each path fills only its own fields
 * and leaves the rest null, and every path sets root, which getRoot returns.
 */
package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding shared by the release notes screen and the intro permission slide (built from
 * their views), the interval row of the icon set screen (layout switch_row) and two list items
 * (list_item_1linetext_checkbox, list_item_2linetext).
 */
public final class PermissionBinding {
    public View root;
    public Object background, backgroundLayout, badge, batteryOptRow, checkUpdatesButton, clickable, descriptionView;
    public Object firstChild, floatingRow, fourthChild, giveFiveStarButton, icon, label, lunaGroup;
    public Object popupRow, releaseNotesList, rootLayout, secondChild, section3ScrollView, thirdChild;
    public Object title, titleView, topAppBar, trailingImage, updateNotifyGroup, upgradePremiumButton;

    /**
     * Used only by the static bind methods, which set root and their fields themselves.
     */
    private PermissionBinding() {
    }

    /**
     * The kind argument is not read, so the same seven views land in the same fields whichever
     * screen passes them.
     */
    public PermissionBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, int kind) {
        // kind 1: ActivityReleaseNote; kind 2: FragmentHost
        this.root = root;
        // Each argument is written to several separate fields, so each screen reads it under its
        // own name. Reassigning one alias later does not change the others.
        checkUpdatesButton = v1;
        descriptionView = v1;
        giveFiveStarButton = v2;
        rootLayout = v2;
        backgroundLayout = v2;
        upgradePremiumButton = v3;
        batteryOptRow = v3;
        lunaGroup = v4;
        popupRow = v4;
        releaseNotesList = v5;
        floatingRow = v5;
        topAppBar = v6;
        section3ScrollView = v6;
        updateNotifyGroup = v7;
        titleView = v7;
    }

    public View getRoot() {
        return root;
    }

    /**
     * R.id.background goes into clickable here, while the two list-item binders store it in
     * background.
     */
    public static PermissionBinding bind(View view) {
        PermissionBinding binding = new PermissionBinding();
        binding.root = view;
        binding.icon = BindingViews.find(view, R.id.icon);
        binding.title = BindingViews.find(view, R.id.title);
        binding.clickable = BindingViews.find(view, R.id.background);
        binding.label = BindingViews.find(view, R.id.text);
        return binding;
    }

    /**
     * This binder puts the checkbox in firstChild and the image in secondChild. bindTwoLine puts
     * the image in firstChild, so the child fields mean different views depending on which binder
     * filled them.
     */
    public static PermissionBinding bindCheckbox(View view) {
        PermissionBinding binding = new PermissionBinding();
        binding.root = view;
        binding.background = BindingViews.find(view, R.id.background);
        binding.secondChild = BindingViews.find(view, R.id.image);
        binding.trailingImage = BindingViews.find(view, R.id.tail_image);
        binding.fourthChild = BindingViews.find(view, R.id.text1);
        binding.badge = BindingViews.find(view, R.id.badge);
        binding.firstChild = BindingViews.find(view, R.id.checkbox);
        binding.thirdChild = BindingViews.find(view, R.id.btn_action);
        return binding;
    }

    /**
     * For the two-line item, the two text views fill secondChild and thirdChild, after the image
     * in firstChild.
     */
    public static PermissionBinding bindTwoLine(View view) {
        PermissionBinding binding = new PermissionBinding();
        binding.root = view;
        binding.background = BindingViews.find(view, R.id.background);
        binding.firstChild = BindingViews.find(view, R.id.image);
        binding.secondChild = BindingViews.find(view, R.id.text1);
        binding.thirdChild = BindingViews.find(view, R.id.text2);
        binding.badge = BindingViews.find(view, R.id.badge);
        binding.trailingImage = BindingViews.find(view, R.id.tail_image);
        return binding;
    }
}
