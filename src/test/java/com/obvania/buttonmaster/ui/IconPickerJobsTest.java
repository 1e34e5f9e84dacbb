/*
 * Exercises the icon picker and the generators it starts, from the starting intent to the returned
 * result, with native graphics so saved bitmaps decode and their pixels can be checked. Each test
 * opens a picker with a type extra, waits for its tabs, selects a category page, waits until that
 * page's recycler shows items, then clicks an icon by key. Results come from the finishing
 * activity's result intent, and cut or generated icons are checked by decoding the file at
 * ButtonMasterUtils.getCustomIconPath. Loading and reloading happen off the main looper's
 * immediate queue, so every wait goes through the polling waitFor.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmasterpaid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ButtonMasterUtils;
import unnamed.IconCategory;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

/** The icon picker's jobs, from the screen the callers start, with the real application. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPickerJobsTest {

    /**
     * Clears the FileProvider folders through CaptureGalleryJobsTest before each test; the GIF
     * test builds a FileProvider address.
     */
    @Before
    public void freshFileProvider() throws Exception {
        CaptureGalleryJobsTest.forgetFileProviderFolders();
    }

    private static void waitFor(String what, BooleanSupplier done) {
        waitFor(() -> what, done);
    }

    /**
     * Up to 300 rounds, each advancing the main looper 50 ms and sleeping 10 ms for background
     * threads, so at most 15 s of looper time and about 3 s of real time; the message supplier
     * runs only at the end, so it describes the state at failure.
     */
    private static void waitFor(java.util.function.Supplier<String> what, BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what.get(), done.getAsBoolean());
    }

    private static ActivityIconPicker openPicker(int type) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityIconPicker.class)
                .putExtra("type", type);
        ActivityIconPicker picker = Robolectric.buildActivity(ActivityIconPicker.class, intent).setup().get();
        // Tabs are built asynchronously, so the picker is returned only once at least one exists.
        waitFor("tabs built", () -> ((TabLayout) picker.binding.tabLayout).getTabCount() > 0);
        return picker;
    }

    /** Selects the tab of the category and waits until its page shows its icons. */
    private static ActivityIconPicker.IconCategoryFragment page(ActivityIconPicker picker, int tab, IconCategory category) {
        ((TabLayout) picker.binding.tabLayout).getTabAt(tab).select();
        // A one-element array lets the lambda hand the fragment it found back out.
        ActivityIconPicker.IconCategoryFragment[] found = new ActivityIconPicker.IconCategoryFragment[1];
        // The failure message names the category, the pager's current item and each fragment's
        // state from describe.
        waitFor(() -> category + " page loaded " + ((androidx.viewpager2.widget.ViewPager2) picker.binding.pager).getCurrentItem() + " " + describe(picker), () -> {
            for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
                if (f instanceof ActivityIconPicker.IconCategoryFragment && f.getView() != null
                        && ((ActivityIconPicker.IconCategoryFragment) f).category == category) {
                    found[0] = (ActivityIconPicker.IconCategoryFragment) f;
                    RecyclerView list = (RecyclerView) found[0].binding.recyclerView;
                    // A page counts as loaded only when its adapter has items and its recycler has
                    // laid out at least one child, so a click can find a view holder.
                    return !found[0].adapter.items.isEmpty() && list.getChildCount() > 0;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String describe(ActivityIconPicker picker) {
        StringBuilder b = new StringBuilder();
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            ActivityIconPicker.IconCategoryFragment p = (ActivityIconPicker.IconCategoryFragment) f;
            // -1 stands for an adapter or binding not yet created.
            b.append(p.category).append(' ').append(p.getLifecycle().getCurrentState()).append(' ')
                    .append(p.adapter == null ? -1 : p.adapter.items.size()).append(' ')
                    .append(p.binding == null ? -1 : ((RecyclerView) p.binding.recyclerView).getChildCount()).append("; ");
        }
        return b.toString();
    }

    /**
     * Linear scan by key, -1 when absent; waitFor conditions poll on it for a newly added icon.
     */
    private static int indexOf(ActivityIconPicker.IconCategoryFragment page, int key) {
        for (int i = 0; i < page.adapter.items.size(); i++) {
            if (page.adapter.items.get(i).key == key) {
                return i;
            }
        }
        return -1;
    }

    private static void clickIcon(ActivityIconPicker.IconCategoryFragment page, int key) {
        int position = indexOf(page, key);
        assertTrue("icon " + key + " listed", position >= 0);
        RecyclerView list = (RecyclerView) page.binding.recyclerView;
        // Scrolls first and advances the looper so the holder at that position is bound;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Drains the looper so the click's effects, a finish or a started activity, are visible to
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap decode(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static ButtonIcon returnedIcon(Activity picker) {
        // Checks finishing and RESULT_OK first, so a picker that stayed open fails here instead of
        // on a null intent.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent().getParcelableExtra("buttonIcon", ButtonIcon.class);
    }

    @Test
    public void opensOnItsCategoriesAndReturnsTheChosenIcon() {
        // A type 1 picker opens unpaid on three tabs; tab 0 is ALL.
        ActivityIconPicker picker = openPicker(1);
        assertFalse(picker.isPremiumState());
        TabLayout tabs = (TabLayout) picker.binding.tabLayout;
        assertEquals(3, tabs.getTabCount());
        ActivityIconPicker.IconCategoryFragment all = page(picker, 0, IconCategory.ALL);
        int builtIn = -1;
        // Picks the first built-in icon: source type 1 with a positive key.
        for (ButtonIcon icon : all.adapter.items) {
            if (icon.sourceType == 1 && icon.key > 0) {
                builtIn = icon.key;
                break;
            }
        }
        assertTrue(builtIn > 0);
        clickIcon(all, builtIn);
        ButtonIcon icon = returnedIcon(picker);
        assertEquals(builtIn, icon.key);
        Intent result = shadowOf(picker).getResultIntent();
        // For a built-in icon, icon_name carries its resource id as a decimal string, and the type
        // extra is echoed back.
        assertEquals(String.valueOf(icon.iconResId), result.getStringExtra("icon_name"));
        assertEquals(1, result.getIntExtra("type", 0));
    }

    @Test
    public void galleryImageIsCutToAFreeShapeListedAndReturned() throws Exception {
        // With type 2 the USER_CREATE page sits at tab 1; in type 1 pickers tab 1 is FB_SPECIAL
        // and USER_CREATE is at tab 2.
        ActivityIconPicker picker = openPicker(2);
        ActivityIconPicker.IconCategoryFragment mine = page(picker, 1, IconCategory.USER_CREATE);
        int before = mine.adapter.items.size();
        // Key -2 is the gallery entry; it starts an activity for result, answered below with a
        // file address.
        clickIcon(mine, -2);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertNotNull(pick);

        File photo = new File(picker.getCacheDir(), "photo.png");
        // A 64 by 48 image, not square, filled green: after the circle cut the centre stays green
        // and the corner pixel (1,1) is transparent.
        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(picker.shapeChooserDialog);
        View chooser = picker.shapeChooserDialog.customView;

        // A premium shape is refused while unpaid: the premium screen is offered, nothing is saved.
        chooser.findViewById(R.id.round_circle).performClick();
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // The refused shape stored nothing.
        assertTrue(ButtonMasterUtils.getUserIconSet().isEmpty());

        chooser.findViewById(R.id.circle).performClick();
        assertEquals(1, ButtonMasterUtils.getUserIconSet().size());
        // The cut icon's key is the only entry in the user icon set.
        int key = ButtonMasterUtils.getUserIconSet().get(0);
        Bitmap saved = decode(ButtonMasterUtils.getCustomIconPath(picker, key));
        assertEquals(Color.GREEN, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals(0, Color.alpha(saved.getPixel(1, 1)));

        // The dataset-changed broadcast reloads the page with the new icon.
        waitFor("page reloaded", () -> mine.adapter.items.size() == before + 1);
        clickIcon(mine, key);
        ButtonIcon icon = returnedIcon(picker);
        // A gallery-cut icon returns source type 102, with its file path as icon_name.
        assertEquals(102, icon.sourceType);
        assertEquals(ButtonMasterUtils.getCustomIconPath(picker, key),
                shadowOf(picker).getResultIntent().getStringExtra("icon_name"));
    }

    @Test
    public void circleGeneratorMakesTheIconFromItsColoursAndStroke() throws IOException {
        ActivityIconPicker picker = openPicker(1);
        ActivityIconPicker.IconCategoryFragment mine = page(picker, 2, IconCategory.USER_CREATE);
        // Key -1 on the USER_CREATE page starts the circle generator with type 101.
        clickIcon(mine, -1);
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(ActivityCircleIconGenerator.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.intent.getIntExtra("type", 0));

        ActivityCircleIconGenerator generator =
                Robolectric.buildActivity(ActivityCircleIconGenerator.class, started.intent).setup().get();
        ((View) generator.binding.firstColorView).performClick();
        // The colour view opens a picker dialog tagged with its slot number, 0 here.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(generator.getSupportFragmentManager().findFragmentByTag("ColorPickerDialog 0"));
        // Slot 0 red, slot 1 blue: the pixel checks below expect slot 1 to fill the centre and
        // slot 0 to draw the ring near the top edge.
        generator.onColorSelected(0, Color.RED);
        generator.onColorSelected(1, Color.BLUE);
        ((Slider) generator.binding.strokeSlider).setValue(80f);
        // A slider value of 80 gives a stroke width of 8, a factor of ten.
        assertEquals(8f, generator.strokeWidth, 0.001f);
        ((View) generator.binding.finishButton).performClick();

        assertTrue(generator.isFinishing());
        Intent made = shadowOf(generator).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(generator).getResultCode());
        int key = made.getIntExtra("key", 0);
        // The first circle icon gets key -10001; the bar generators below start at -30001 and
        // -20001.
        assertEquals(-10001, key);
        Bitmap icon = decode(ButtonMasterUtils.getCustomIconPath(generator, key));
        assertEquals(generator.baseWidth, icon.getWidth());
        assertEquals(Color.BLUE, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        assertEquals(Color.RED, icon.getPixel(icon.getWidth() / 2, 1));
        // The corner pixel lies outside the drawn circle, so it stays transparent.
        assertEquals(0, Color.alpha(icon.getPixel(0, 0)));

        // Back in the picker, the new icon is listed and can be chosen.
        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, made);
        waitFor("page reloaded", () -> indexOf(mine, key) >= 0);
        clickIcon(mine, key);
        assertEquals(key, returnedIcon(picker).key);
    }

    @Test
    public void barGeneratorsKeepTheirOwnKeysAndStretchTheirFill() throws IOException {
        // Each row: generator type, expected first key, expected source type from
        // IconLoader.createIcon; for example type 103 gives key -30001 and source type 3.
        int[][] cases = {{103, -30001, 3}, {104, -20001, 4}};
        for (int[] c : cases) {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityCircleIconGenerator.class)
                    .putExtra("type", c[0]);
            ActivityCircleIconGenerator generator =
                    Robolectric.buildActivity(ActivityCircleIconGenerator.class, intent).setup().get();
            // Only slot 0 is set; the bitmap must span baseWidth by baseHeight with yellow at its
            // centre.
            generator.onColorSelected(0, Color.YELLOW);
            ((View) generator.binding.finishButton).performClick();
            int key = shadowOf(generator).getResultIntent().getIntExtra("key", 0);
            assertEquals(c[1], key);
            Bitmap icon = decode(ButtonMasterUtils.getCustomIconPath(generator, key));
            assertEquals(generator.baseWidth, icon.getWidth());
            assertEquals(generator.baseHeight, icon.getHeight());
            assertEquals(Color.YELLOW, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
            assertEquals(c[2], unnamed.IconLoader.createIcon(generator, key).sourceType);
        }
    }

    @Test
    public void clockFacePickerReturnsAClockIcon() {
        ActivityIconPicker picker = openPicker(1);
        ActivityIconPicker.IconCategoryFragment special = page(picker, 1, IconCategory.FB_SPECIAL);
        // Key -6 on the FB_SPECIAL page starts the clock face picker with type 2.
        clickIcon(special, -6);
        Intent started = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(ActivityClockViewPicker.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("type", 0));

        ActivityClockViewPicker clocks = Robolectric.buildActivity(ActivityClockViewPicker.class, started).setup().get();
        // The content's first child holds the rows; the first child of the first row is the face
        // expected to return theme 8.
        ViewGroup rows = (ViewGroup) ((ViewGroup) clocks.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(clocks.isFinishing());
        Intent chosen = shadowOf(clocks).getResultIntent();
        assertEquals(8, chosen.getIntExtra("theme", -1));

        shadowOf(picker).receiveResult(started, Activity.RESULT_OK, chosen);
        shadowOf(Looper.getMainLooper()).idle();
        ButtonIcon icon = returnedIcon(picker);
        // The picker wraps the chosen clock face as source type 13, with the theme in argLong.
        assertEquals(13, icon.sourceType);
        assertEquals(8L, icon.argLong);
    }

    @Test
    public void premiumIconsAndGifIconsAreRefusedWhereTheyDoNotApply() {
        ActivityIconPicker picker = openPicker(1);
        ActivityIconPicker.IconCategoryFragment special = page(picker, 1, IconCategory.FB_SPECIAL);
        // Key -13 on the special page is premium: the picker stays open and offers PremiumActivity
        // instead.
        clickIcon(special, -13);
        assertFalse(picker.isFinishing());
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        // A stored icon whose file is gone, and a GIF icon outside the floating button, are refused.
        ActivityIconPicker menuPicker = openPicker(2);
        // Key -10050 is never generated in this test, and its source type is forced to 102, the
        // gallery-cut type.
        ButtonIcon missing = unnamed.IconLoader.createIcon(menuPicker, -10050);
        missing.sourceType = 102;
        ActivityIconPicker.onIconSelected(menuPicker, missing);
        assertEquals(menuPicker.getString(R.string.lec_icon_unavailable), ShadowToast.getTextOfLatestToast());
        ButtonIcon gif = unnamed.IconLoader.createIcon(menuPicker, -40001);
        // Source type 105 is the GIF type; a type 2 picker refuses it with a toast, leaving the
        // picker open with nothing started.
        gif.sourceType = 105;
        ActivityIconPicker.onIconSelected(menuPicker, gif);
        assertEquals(menuPicker.getString(R.string.lec_gif_icon_only_supported_for_floating_button),
                ShadowToast.getTextOfLatestToast());
        assertFalse(menuPicker.isFinishing());
        assertNull(shadowOf(menuPicker).getNextStartedActivity());
    }

    @Test
    public void galleryGifBecomesTheFloatingButtonsAnimatedIcon() throws Exception {
        // Overlay drawing allowed before the button settings screen opens.
        ShadowSettings.setCanDrawOverlays(true);
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ActivityButtonSettings.class)
                .putExtra("type", 1).putExtra("buttonId", 1);
        ActivityButtonSettings settings = Robolectric.buildActivity(ActivityButtonSettings.class, open).setup().get();
        // The icon setup row starts the picker for result; the picker is built from that same
        // intent, so it gets the button settings' extras.
        settings.rootBinding.iconSetupGroup.getRoot().performClick();
        Intent start = shadowOf(settings).getNextStartedActivityForResult().intent;
        ActivityIconPicker picker = Robolectric.buildActivity(ActivityIconPicker.class, start).setup().get();
        waitFor("tabs built", () -> ((TabLayout) picker.binding.tabLayout).getTabCount() > 0);
        ActivityIconPicker.IconCategoryFragment mine = page(picker, 2, IconCategory.USER_CREATE);
        clickIcon(mine, -2);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;

        // The gallery hands out a content address; its name tells the GIF (two frames, red then blue).
        File gif = new File(picker.getFilesDir(), "party.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            out.write(java.util.HexFormat.of().parseHex("47494638396101000100800000" + "ff00000000ff"
                    + "21ff0b4e45545343415045322e300301000000"
                    + "21f904000a0000002c0000000001000100000202440100"
                    + "21f904000a0000002c00000000010001000002024c01003b"));
        }
        // Served through the app's fileprovider authority, so the picker receives a content
        // address rather than a file address.
        Uri picked = androidx.core.content.FileProvider.getUriForFile(picker, picker.getPackageName() + ".fileprovider", gif);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        // A GIF gets no shape chooser; a battery warning dialog must be confirmed before the icon
        // is stored.
        assertNull(picker.shapeChooserDialog);
        ((androidx.appcompat.app.AlertDialog) picker.batteryWarningDialog.getDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The stored GIF is expected under key -40001.
        waitFor("gif listed", () -> indexOf(mine, -40001) >= 0);
        clickIcon(mine, -40001);
        ButtonIcon icon = returnedIcon(picker);
        assertEquals(105, icon.sourceType);

        // Passing the picker's result to the settings screen makes the GIF the button's custom
        // icon.
        shadowOf(settings).receiveResult(start, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(-40001, settings.buttonItem2.getOrCreateCustomIcon(true).key);
        android.widget.ImageView preview = (android.widget.ImageView) settings.rootBinding.previewIcon;
        // The preview loads asynchronously, so it is polled until a GifDrawable shows before the
        // frame count is checked.
        waitFor("gif shown", () -> preview.getDrawable() instanceof GifDrawable);
        assertEquals(2, ((GifDrawable) preview.getDrawable()).getFrameCount());
    }
}
