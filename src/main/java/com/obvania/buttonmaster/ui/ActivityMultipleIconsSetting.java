/*
 * Builds the screen where the user edits the icon list of one floating button, together with an
 * icon change interval and a random-change switch. onCreate checks each view it needs. It then
 * loads the stored icon list, trims it for non-premium users, drops user images whose file is
 * gone, and shows the result in a horizontal list that is reordered by long-press drag. Taps go
 * through handleIconTap, which opens the icon picker, shows the premium dialog, or removes an icon
 * and saves the keys through saveIconKeyList. The interval row reads its text from intervalLabels,
 * which onCreate fills before updateIntervalLabel runs, and onDestroy tears down the drag
 * machinery and the receiver registered in onCreate.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;

import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import unnamed.AnalyticsLogger;
import unnamed.BatteryReceiver;
import unnamed.AppEnvironment;
import unnamed.BroadcastSender;
import unnamed.ButtonMasterUtils;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import unnamed.Errors;
import unnamed.FloatingButtonUtils;
import unnamed.IconGridAdapter;
import unnamed.PickerType;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.KeyEventCallback;
import unnamed.LicensedBaseActivity;
import unnamed.MultiTaskHandler;
import unnamed.MultipleIconsClickListener;
import unnamed.PermissionBinding;
import unnamed.AppPreferences;
import unnamed.ResultContract;
import unnamed.SwitchRowBinding;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;

public class ActivityMultipleIconsSetting extends LicensedBaseActivity {

    /**
     * Eleven interval choices, from one second up to one week. onCreate turns each one into a
     * label with formatInterval in this order, so intervalLabels index i describes entry i. For
     * example, 10*1000L is 10000 ms, which is under a minute and a whole number of seconds, so it
     * becomes the seconds label with 10.
     */
    public static final long[] INTERVAL_OPTIONS_MS = {
            1000L, 2000L, 3000L, 5000L, 10*1000L, 15*1000L, 30*1000L,
            60*1000L, 60*60*1000L, 24*60*60*1000L, 7*24*60*60*1000L
    };

    /**
     * Id of the floating button being edited. It stays 1 unless the launching intent carries
     * "fromFbButtonId", and it is sent with the settings update after an icon is removed.
     */
    public int fromButtonId = 1;

    public BroadcastSender binding;

    public RecyclerViewDragDropManager dragManager;
    public RecyclerView.Adapter dragAdapter;
    public RecyclerView iconList;
    public IconGridAdapter iconAdapter;

    /**
     * Loaded in onCreate from "IconChangeDuration" with a one-minute default; updateIntervalLabel
     * resets it to 60000 when its label is not among the offered choices.
     */
    public long intervalMs;
    /**
     * Loaded in onCreate from "RandomChange", default false, and mirrored into the random-change
     * toggle.
     */
    public boolean randomChange;

    // 存储点击图标时的Slot ID对象
    public int pendingSlot = -1;

    /**
     * Registered as a field initializer so that registration happens during construction, before
     * the activity starts, as registerForActivityResult requires; handleIconTap uses it to open
     * the picker for the placeholder slot.
     */
    public final ActivityResultLauncher iconPickerLauncher = registerForActivityResult(new ResultContract(2), new KeyEventCallback(6, this));





    /**
     * Routes a tap on the icon at position slot. With three or more icons, tapping one removes it;
     * with two or fewer, it opens the carousel picker instead, so this path never takes the list
     * below two. pendingSlot records the tapped position, or -1 for the placeholder, before any
     * picker opens.
     */
    public static void handleIconTap(ActivityMultipleIconsSetting setting, int slot, ButtonIcon clickedIcon) {
        // Free users may act only on the first three positions; position 3 and beyond bring up the
        // premium dialog, which matches the trimming in onCreate that leaves index 3 as the
        // placeholder.
        if (!setting.isPremiumState() && slot >= 3) {
            AnalyticsLogger.showPremiumDialog(setting, "multiple_icons", "", false);
            return;
        }
        // Key -1 marks the add placeholder: instead of editing a slot, the picker is opened with
        // type 3 through the registered launcher, and pendingSlot is cleared.
        if (clickedIcon.key == -1) {
            setting.pendingSlot = -1;
            Intent intent = new Intent(setting, ActivityIconPicker.class);
            intent.putExtra("type", 3);
            setting.iconPickerLauncher.launch(intent);
            return;
        }
        setting.pendingSlot = slot;
        if (setting.iconAdapter != null) {
            // Example: with items [A, B], a tap on B opens the carousel picker; with [A, B, C], a
            // tap on B removes it and leaves [A, C].
            if (setting.iconAdapter.items.size() <= 2) {
                ActivityIconPicker.launch(setting, PickerType.FLOATING_BALL_CAROUSEL, null);
            } else {
                IconGridAdapter adapter = setting.iconAdapter;
                // The removal is reported as a one-item range so the drag wrapper and the item
                // animator stay in step with the list; the keys are saved before the update is
                // sent for the button, so that update follows the stored state.
                adapter.items.remove(slot);
                adapter.notifyItemRangeRemoved(slot, 1);
                setting.saveIconKeyList();
                FloatingButtonUtils.sendUpdateButtonSettings(setting.fromButtonId, 0);
            }
        }
    }

    /**
     * Listens for "com.obvania.base.action.NOTIFY_USER_ICON_REMOVED"; it is registered near the
     * end of onCreate and unregistered in onDestroy right after super.
     */
    public final BatteryReceiver iconRemovedReceiver = new BatteryReceiver(5, this);

    /**
     * Attached to the random-change row; the two listeners differ only in the second argument, 0
     * here and 1 for the interval row.
     */
    public final MultipleIconsClickListener randomClickListener = new MultipleIconsClickListener(this, 0);

    public final MultipleIconsClickListener frequencyClickListener = new MultipleIconsClickListener(this, 1);

    public ActivityMultipleIconsSetting() {
        super();
    }

    @Override
    public final String getScreenTag() {
        return "MultipleIcons";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the default of 1.
            fromButtonId = intent.getIntExtra("fromFbButtonId", 1);
        }

        // 加载 XML
        View rootView = getLayoutInflater().inflate(R.layout.act_multiple_icons_settings, null, false);
        // rootViewId starts as the root's id, but each failed lookup below replaces it with the
        // missing view's id; every branch except the full success path falls through to
        // Errors.fail at the end, which names that view.
        int rootViewId = rootView.getId();
        View rootView2 = (RelativeLayout) ViewFinder.findChild(rootView, R.id.empty_space);
        if (rootView2 == null) {
            rootViewId = R.id.empty_space;
        } else {
            View frequencyGroup = ViewFinder.findChild(rootView, R.id.frequency_group);
            if (frequencyGroup == null) {
                rootViewId = R.id.frequency_group;
            } else {
                PermissionBinding permissionBinding = PermissionBinding.bind(frequencyGroup);
                // icon_list_group, main_group, root_view and topAppBar are only checked for
                // presence; they are not passed into the binding.
                rootView2 = (MaterialCardView) ViewFinder.findChild(rootView, R.id.icon_list_group);
                if (rootView2 == null) {
                    rootViewId = R.id.icon_list_group;
                } else {
                    rootView2 = (RelativeLayout) ViewFinder.findChild(rootView, R.id.main_group);
                    if (rootView2 == null) {
                        rootViewId = R.id.main_group;
                    } else {
                        View randomChangeGroup = ViewFinder.findChild(rootView, R.id.random_change_group);
                        if (randomChangeGroup == null) {
                            rootViewId = R.id.random_change_group;
                        } else {
                            SwitchRowBinding switchRowBinding = SwitchRowBinding.bind(randomChangeGroup);
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(rootView, R.id.recycler_view);
                            if (recyclerView == null) {
                                rootViewId = R.id.recycler_view;
                            } else {
                                ScrollView rootView3 = (ScrollView) ViewFinder.findChild(rootView, R.id.root_view);
                                if (rootView3 == null) {
                                    rootViewId = R.id.root_view;
                                } else {
                                    AppCompatTextView tips = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.tips);
                                    if (tips == null) {
                                        rootViewId = R.id.tips;
                                    } else {
                                        MaterialToolbar topAppBar = (MaterialToolbar) ViewFinder.findChild(rootView, R.id.topAppBar);
                                        if (topAppBar == null) {
                                            rootViewId = R.id.topAppBar;
                                        } else {
                                            // The content view is set only after all required
                                            // views were found, so the screen never shows a layout
                                            // that lacks one.
                                            binding = new BroadcastSender((RelativeLayout) rootView, permissionBinding, switchRowBinding, recyclerView, tips);
                                            setContentView(rootView);

                                            ActionBar actionBar = getSupportActionBar();
                                            if (actionBar != null) {
                                                actionBar.show();
                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                // The bar background takes the theme's colorSurface,
                                                // with Color.RED passed as the fallback argument.
                                                actionBar.setBackgroundDrawable(new ColorDrawable(ThemeColors.resolveColor(this, R.attr.colorSurface, Color.RED)));
                                            }

                                            ((AppCompatTextView) binding.tips).setText("* "+getString(R.string.lec_long_press_to_change_order));


                                            // 初始化数据
                                            iconList = (RecyclerView) binding.recyclerView;

                                            // Orientation 0 is horizontal and false keeps the
                                            // normal item order, so icons run left to right.
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);

                                            dragManager = new RecyclerViewDragDropManager();
                                            dragManager.setDraggingItemShadowDrawable((NinePatchDrawable) this.getDrawable(R.drawable.material_shadow_z3));

                                            // Dragging starts only after a 750 ms long press,
                                            // never from a plain move, which leaves short taps to
                                            // handleIconTap and matches the long-press tip set
                                            // above.
                                            dragManager.setInitiateOnLongPress(true);
                                            dragManager.setInitiateOnMove(false);
                                            dragManager.setLongPressTimeout(750);

                                            RecyclerViewDragDropManager draggableItem = dragManager;
                                            draggableItem.setDragStartItemAnimationDuration(250);
                                            draggableItem.setDraggingItemAlpha(0.80f);
                                            draggableItem.setDraggingItemScale(1.3f);
                                            draggableItem.setDraggingItemRotation(15);

                                            // Cast to ArrayList because the premium trimming below
                                            // changes this list in place.
                                            ArrayList<ButtonIcon> myItemList = (ArrayList<ButtonIcon>) AppEnvironment.multipleIcons().getIconList();
                                            if (!isPremiumState()) {
                                                // 只保留3个图标
                                                if (myItemList.size() >= 4) {
                                                    while (myItemList.size() > 4) {
                                                        myItemList.remove(myItemList.size() - 1);
                                                    }
                                                    myItemList.set(3, new ButtonIcon(-1));
                                                }
                                            }

                                            ArrayList<ButtonIcon> modifiedList = new ArrayList<ButtonIcon>();
                                            for (int i = 0; i < myItemList.size(); i++) {
                                                ButtonIcon tempItem = myItemList.get(i);
                                                // Only icons with sourceType 102 are checked against
                                                // a file at getUserIconPath, and they are skipped
                                                // when that file is gone; other types pass
                                                // unchecked.
                                                if (tempItem.sourceType == 102) {
                                                    String imgFileName = ButtonMasterUtils.getUserIconPath(this, tempItem.key);
                                                    File file = new File(imgFileName);
                                                    if (!file.exists()) {
                                                        continue;
                                                    }
                                                }
                                                modifiedList.add(tempItem);
                                            }
                                            // The adapter receives only the filtered copy, so
                                            // dropped icons are not shown and drop out of
                                            // IconKeyList the next time saveIconKeyList runs.
                                            iconAdapter = new IconGridAdapter(this, modifiedList);

                                            // The RecyclerView gets the drag wrapper, not
                                            // iconAdapter itself; iconAdapter is kept so its items
                                            // can be reached directly for removal and saving.
                                            dragAdapter = dragManager.createWrappedAdapter(iconAdapter);

                                            DraggableItemAnimator animator = new DraggableItemAnimator();


                                            iconList.setLayoutManager(layoutManager);
                                            iconList.setAdapter(dragAdapter);
                                            iconList.setItemAnimator(animator);

                                            // Attached once the layout manager, the wrapped
                                            // adapter and the animator are set on the list.
                                            dragManager.attachRecyclerView(iconList);


                                            // intervalLabels is filled here, in option order,
                                            // before updateIntervalLabel looks labels up in it.
                                            for (int i = 0; i < INTERVAL_OPTIONS_MS.length; i++) {
                                                long duration = INTERVAL_OPTIONS_MS[i];
                                                String label = formatInterval(duration);
                                                intervalLabels.add(label);
                                            }

                                            intervalMs = AppEnvironment.multipleIcons().store.preferences.getLong("IconChangeDuration", 60*1000L);
                                            randomChange = AppEnvironment.multipleIcons().store.preferences.getBoolean("RandomChange", false);
                                            ((ImageView) ((PermissionBinding) binding.frequencyGroup).icon).setImageResource(R.drawable.ic_countdown_48);
                                            ((TextView) ((PermissionBinding) binding.frequencyGroup).title).setText(R.string.lec_icon_change_interval);
                                            ((RelativeLayout) ((PermissionBinding) binding.frequencyGroup).clickable).setOnClickListener(frequencyClickListener);
                                            // Needs both intervalMs and intervalLabels, which are
                                            // set above.
                                            updateIntervalLabel();
                                            ((MySwitchButton) ((SwitchRowBinding) binding.randomChangeGroup).toggle).setToggleBlocked(true);
                                            ((MySwitchButton) ((SwitchRowBinding) binding.randomChangeGroup).toggle).setChecked(randomChange);
                                            ((TextView) ((SwitchRowBinding) binding.randomChangeGroup).title).setText(R.string.lec_random_change_icon);
                                            ((ImageView) ((SwitchRowBinding) binding.randomChangeGroup).icon).setImageResource(R.drawable.ic_random_24);
                                            ((RelativeLayout) ((SwitchRowBinding) binding.randomChangeGroup).clickable).setOnClickListener(randomClickListener);

                                            IntentFilter intentFilter = new IntentFilter();
                                            intentFilter.addAction("com.obvania.base.action.NOTIFY_USER_ICON_REMOVED");
                                            // Registered through BroadcastSender.getInstance,
                                            // which onDestroy also uses to unregister.
                                            BroadcastSender.getInstance(this).registerReceiver(iconRemovedReceiver, intentFilter);

                                            ViewCompatHelper.setInsetsListener((RelativeLayout) binding.rootLayout, new MultiTaskHandler(10));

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
        // Reached only when a required view is missing; rootViewId holds that view's id, which is
        // turned into its resource name for the message.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(rootViewId)));
    }

    /**
     * Whole seconds under one minute use the seconds label, and exactly one minute, hour, day or
     * week get their own labels. Anything else falls back to the every-minute label, for example
     * 1500 ms, which is not whole seconds, or 90000 ms, which matches no case.
     */
    public final String formatInterval(long durationMs) {
        if (durationMs < 60*1000L && durationMs % 1000 == 0) {
            int seconds = (int)(durationMs / 1000);
            return getString(R.string.lec_interval_x_seconds, seconds);
        }
        if (60*1000L == durationMs) {
            return getString(R.string.lec_interval_every_minute);
        }
        if (60*60*1000L == durationMs) {
            return getString(R.string.lec_interval_every_hour);
        }
        if (24*60*60*1000L == durationMs) {
            return getString(R.string.lec_interval_every_day);
        }
        if (7*24*60*60*1000L == durationMs) {
            return getString(R.string.lec_interval_every_week);
        }
        return getString(R.string.lec_interval_every_minute);
    }

    /**
     * Labels for INTERVAL_OPTIONS_MS in the same order; created at construction, so it is never
     * null, but it stays empty until onCreate fills it.
     */
    public final ArrayList intervalLabels = new ArrayList();

    /**
     * Shows the label for intervalMs by formatting it and searching intervalLabels for the same
     * text. A value such as 4000 formats to a seconds label that no option produces, so the search
     * fails, intervalMs is reset to 60000 in memory only, and the every-minute text is shown.
     */
    public final void updateIntervalLabel() {
        TextView label = (TextView) ((PermissionBinding) binding.frequencyGroup).label;
        String strFormatedInterval = formatInterval(intervalMs);
        int idx = intervalLabels.indexOf(strFormatedInterval);
        if (idx >= 0) {
            label.setText((CharSequence) intervalLabels.get(idx));
        } else {
            intervalMs = 60*1000L;
            label.setText(R.string.lec_interval_every_minute);
        }
    }




    @Override
    public final void onDestroy() {
        // Tear-down runs after super and nulls each field, so saveIconKeyList and the removal
        // branch of handleIconTap, which check iconAdapter for null, skip their work if called
        // afterwards.
        super.onDestroy();

        BroadcastSender.getInstance(this).unregisterReceiver(iconRemovedReceiver);

        // The drag manager is released first, then the list drops its animator and adapter, and
        // only then is the wrapper chain released with WrapperAdapterUtils.releaseAll.
        if (dragManager != null) {
            dragManager.release();
            dragManager = null;
        }
        if (iconList != null) {
            iconList.setItemAnimator(null);
            iconList.setAdapter((RecyclerView.Adapter)null);
            iconList = null;
        }
        if (dragAdapter != null) {
            WrapperAdapterUtils.releaseAll(dragAdapter);
            dragAdapter = null;
        }
        if (iconAdapter != null) {
            iconAdapter.items.clear();
            iconAdapter = null;
        }
    }

    /**
     * Writes the current order as comma-joined keys under "IconKeyList", skipping null entries and
     * sourceType 105; for example, keys 7, 12 and 3 in that order are stored as "7,12,3". With no
     * adapter nothing is written, while a null or empty item list stores an empty string.
     */
    public final void saveIconKeyList() {
        if (iconAdapter == null) {
            return;
        }
        AppEnvironment environment = AppEnvironment.multipleIcons();
        ArrayList items = iconAdapter.items;
        AppPreferences store = environment.store;
        if (items != null && items.size() != 0) {
            ArrayList<Integer> keys = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                ButtonIcon icon = (ButtonIcon) items.get(i);
                if (icon != null && icon.sourceType != 105) {
                    keys.add(icon.key);
                }
            }
            store.putString("IconKeyList", TextUtils.join(",", keys));
            return;
        }
        store.putString("IconKeyList", "");
    }


}
