/*
 * Drives the edge gesture screens under Robolectric: the edge card screen, one edge's settings
 * panel, and the touch strip that ServiceFloatingBall puts in a window once an edge is switched
 * on. Each test opens a panel through openPanel, clicks views on its binding, and reads the
 * persisted BallConfig back through stored. Both the store and the view model finish their work
 * asynchronously, so every check polls with await. switchOnAndFindStrip connects the panel to the
 * service: it grants overlay and accessibility, switches the edge on, starts the service from the
 * intent the switch queued, and finds the strip among the window manager's views. The fields
 * service and switchedOn carry that state to the @After method, which undoes it.
 */
package com.obvania.buttonmaster.edge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Checkable;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.function.Supplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.BallConfig;
import unnamed.BroadcastSender;
import unnamed.ButtonActionStore;
import unnamed.EdgeTriggerPreviewView;
import unnamed.Side;
import unnamed.ViewHolderBinding;

/** The edge gesture screens, from the Basic tab's EDGE_GESTURES row on: the edge cards and one edge's settings. */
@RunWith(RobolectricTestRunner.class)
public class EdgeGestureJobsTest {
    private final Application context = ApplicationProvider.getApplicationContext();
    /**
     * Set only by switchOnAndFindStrip and destroyed in teardown, so no later test inherits a
     * running service or its windows.
     */
    private ServiceController<ServiceFloatingBall> service;
    /**
     * The panel whose edge a test switched on through switchOnAndFindStrip. Teardown uses its
     * selectedSide and its toggle to switch that edge off again.
     */
    private ActivityEdgePanelSettings switchedOn;

    /** The edge screen reads its display's rotation, which Robolectric gives only to activity contexts. */
    @Before
    public void activityContexts() {
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @After
    public void appContexts() {
        // Cleared after each test, so activity contexts are created only while this class runs.
        System.clearProperty("robolectric.createActivityContexts");
        if (service != null) {
            service.destroy();
        }
        // The edge settings store outlives a test: the edge switched on goes off again.
        if (switchedOn != null) {
            Side side = switchedOn.selectedSide;
            // A second click flips the stored state back. The await that follows blocks until the
            // store reports the edge off, so the next test starts with a disabled edge.
            switchedOn.binding.featureOnOffGroup.toggleArea.performClick();
            await(() -> stored(side), c -> !c.isEnabled());
        }
    }

    @Test
    public void edgeCardsOpenTheirEdgeAndTheLeftOneAsksForPremiumWhileUnpaid() {
        // setup() runs the activity through create, start and resume, so the cards are bound and
        // attached when isShown() is checked.
        ActivityEdgeMultiSettings cards = Robolectric.buildActivity(ActivityEdgeMultiSettings.class).setup().get();
        BroadcastSender left = (BroadcastSender) cards.binding.primary;
        BroadcastSender right = (BroadcastSender) cards.binding.secondary;
        // Only the left card shows its accessory. The left card is also the one that leads to the
        // premium screen further down.
        assertTrue(((android.view.View) left.accessory).isShown());
        assertFalse(((android.view.View) right.accessory).isShown());

        ((MaterialCardView) right.root).performClick();
        // getNextStartedActivity removes the intent from the queue, so each click below is checked
        // against its own intent.
        Intent opened = shadowOf(cards).getNextStartedActivity();
        assertEquals(ActivityEdgePanelSettings.class.getName(), opened.getComponent().getClassName());
        // The edge travels as its Side name in the extra_side string extra. openPanel passes the
        // same extra.
        assertEquals("RIGHT", opened.getStringExtra("extra_side"));

        ((MaterialCardView) left.root).performClick();
        Intent premium = shadowOf(cards).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        // KEY_SOURCE_NAME tells the premium screen which gate opened it.
        assertEquals("edge_gesture_left", premium.getStringExtra("KEY_SOURCE_NAME"));
    }

    @Test
    public void edgeSwitchAndOpacityAreStoredForTheOpenedEdge() {
        // With overlays allowed, the switch stores the change instead of opening the permission
        // requester. premiumGesturesAndAMissingPermissionChangeNothing covers the opposite case.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityEdgePanelSettings panel = openPanel("LEFT");
        panel.binding.featureOnOffGroup.toggleArea.performClick();
        BallConfig left = await(() -> stored(Side.LEFT), c -> c.isEnabled());
        assertTrue(((Checkable) panel.binding.featureOnOffGroup.toggle).isChecked());
        // Only the opened edge changes; the right edge's stored config stays off.
        assertFalse(stored(Side.RIGHT).isEnabled());

        // The primary alpha button lowers the stored alpha by exactly one step, for example 50 to
        // 49. The await waits for any change, and the assertion then pins the change to one step.
        int alpha = left.getAlpha();
        ((android.view.View) panel.binding.triggerAlphaGroup.primaryButton).performClick();
        assertEquals(alpha - 1, await(() -> stored(Side.LEFT), c -> c.getAlpha() != alpha).getAlpha());

        // This test never sets switchedOn, so it switches the edge off itself; teardown would
        // leave it on otherwise.
        panel.binding.featureOnOffGroup.toggleArea.performClick();
        await(() -> stored(Side.LEFT), c -> !c.isEnabled());
    }

    @Test
    public void edgeTapActionPickedInThePickerIsStored() {
        ActivityEdgePanelSettings panel = openPanel("RIGHT");
        // Each gesture row opens ActivityPickerAction for a result, and the test answers that
        // request itself.
        panel.binding.actionTapGroup.rowButton.performClick();
        Intent picker = shadowOf(panel).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPickerAction.class.getName(), picker.getComponent().getClassName());

        ButtonItem home = ButtonItem.createFunctionItem(37, -1, 1);
        // The result is delivered to the very picker intent, with the chosen ButtonItem under the
        // buttonItem extra.
        shadowOf(panel).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("buttonItem", home));
        // tapItem holds a value that ButtonActionStore.getButtonItem turns back into a ButtonItem.
        // Its custom id is expected to be the third argument given to createFunctionItem.
        BallConfig right = await(() -> stored(Side.RIGHT), c -> c.tapItem() != null);
        assertEquals(1, ButtonActionStore.getButtonItem(right.tapItem()).getCustomId());
        // The left edge has no tap action, so the pick was stored for the right edge only.
        assertNull(stored(Side.LEFT).tapItem());
    }

    @Test
    public void aTapOnTheEdgeStripRunsTheEdgesTapAction() {
        ActivityEdgePanelSettings panel = openPanel("RIGHT");
        // Stores action 15 on the tap row and waits until the right edge's tapItem is set.
        pick(panel, panel.binding.actionTapGroup.rowButton, 15, c -> c.tapItem() != null);
        EdgeTriggerPreviewView strip = switchOnAndFindStrip(panel);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP fall on the same point 50 ms apart with no movement, so the strip sees a tap
        // rather than a swipe.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4f, 40f, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 4f, 40f, 0));
        // Runs the posted work, so the action has reached startService before the queue is read.
        idle();
        // The tap's action (recents) goes to the accessibility service as its command.
        assertEquals("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.RECENTS",
                shadowOf(context).getNextStartedService().getAction());
    }

    @Test
    public void aSwipeInwardOnTheEdgeStripRunsTheEdgesSwipeAction() {
        ActivityEdgePanelSettings panel = openPanel("RIGHT");
        // Stores action 13 on the swipe-inward row before the strip is created, so the service
        // draws the strip with that action in place.
        pick(panel, panel.binding.actionSwipeInwardGroup.rowButton, 13, c -> c.swipeInwardItem() != null);
        EdgeTriggerPreviewView strip = switchOnAndFindStrip(panel);
        // A quick fling from the right edge toward the screen centre.
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30f, 40f, 0));
        // Four moves, 10 ms apart, each 40 px further left: x goes 30, -10, -50, -90, -130. The
        // gesture covers 160 px toward smaller x in 50 ms.
        for (int i = 1; i <= 4; i++) {
            strip.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 30f - i * 40f, 40f, 0));
        }
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, -130f, 40f, 0));
        idle();
        assertEquals("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.HOME",
                shadowOf(context).getNextStartedService().getAction());
    }

    @Test
    public void theRunningEdgeStripIsRedrawnWithTheChangedSettings() {
        ActivityEdgePanelSettings panel = openPanel("RIGHT");
        EdgeTriggerPreviewView strip = switchOnAndFindStrip(panel);
        // The running strip draws its fill with the stored alpha percentage.
        int alpha = stored(Side.RIGHT).getAlpha();
        assertEquals(alpha, strip.fillAlphaPercent);
        ((android.view.View) panel.binding.triggerAlphaGroup.primaryButton).performClick();
        // The strip is looked up afresh on each poll. After a settings change the window holds a
        // new view, and the identity check below confirms it is a different object.
        EdgeTriggerPreviewView redrawn = await(() -> stripOnScreen(), v -> v.fillAlphaPercent == alpha - 1);
        assertFalse(redrawn == strip);
    }

    /** Stores the action picked for a gesture row of panel's edge. */
    private void pick(ActivityEdgePanelSettings panel, View row, int actionId, java.util.function.Predicate<BallConfig> stored) {
        // The side is read before clicking, so the await polls the panel's own edge.
        Side side = panel.selectedSide;
        row.performClick();
        Intent picker = shadowOf(panel).getNextStartedActivityForResult().intent;
        shadowOf(panel).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("buttonItem", ButtonItem.createFunctionItem(37, -1, actionId)));
        // The caller's predicate decides when the pick counts as stored, for example a non-null
        // tapItem.
        await(() -> stored(side), stored);
    }

    /**
     * Switches panel's edge on, with overlays and accessibility allowed, starts the buttons service as the
     * switch asks, and gives the strip the service puts on the screen.
     */
    private EdgeTriggerPreviewView switchOnAndFindStrip(ActivityEdgePanelSettings panel) {
        ShadowSettings.setCanDrawOverlays(true);
        // The service is put into the enabled accessibility list as a flattened component name, so
        // the switch finds accessibility on.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(context, ServiceAppAccessibility.class).flattenToString());
        Side side = panel.selectedSide;
        panel.binding.featureOnOffGroup.toggleArea.performClick();
        await(() -> stored(side), BallConfig::isEnabled);
        // Recorded right after the edge is on, so teardown switches it off even if a later
        // assertion fails.
        switchedOn = panel;
        // The switch only queues the start of ServiceFloatingBall. Robolectric does not run it, so
        // the service is built from that same intent.
        Intent start = shadowOf(context).getNextStartedService();
        assertEquals(ServiceFloatingBall.class.getName(), start.getComponent().getClassName());
        service = Robolectric.buildService(ServiceFloatingBall.class, start).create().startCommand(0, 1);
        // Any strip will do here: await already rejects null, which stripOnScreen returns until
        // the strip's view is added.
        EdgeTriggerPreviewView strip = await(this::stripOnScreen, v -> true);
        // Empties the queue of started services, so a later getNextStartedService returns only
        // what a gesture sent.
        while (shadowOf(context).getNextStartedService() != null) {
            // the buttons service's own starts
        }
        return strip;
    }

    private EdgeTriggerPreviewView stripOnScreen() {
        // The window manager comes from the service's context. Its Robolectric shadow lists the
        // views added to it, and the strip is the one of type EdgeTriggerPreviewView.
        WindowManager windows = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (view instanceof EdgeTriggerPreviewView) {
                return (EdgeTriggerPreviewView) view;
            }
        }
        // Null while the strip is not yet on screen, so await keeps polling.
        return null;
    }

    @Test
    public void premiumGesturesAndAMissingPermissionChangeNothing() {
        // Without overlay permission, the switch opens ActivityFunctionPermissionRequester and
        // stores nothing.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityEdgePanelSettings panel = openPanel("RIGHT");
        panel.binding.featureOnOffGroup.toggleArea.performClick();
        Intent permission = shadowOf(panel).getNextStartedActivity();
        assertEquals(ActivityFunctionPermissionRequester.class.getName(), permission.getComponent().getClassName());

        // The long-press row is gated behind premium while unpaid, so the click opens
        // PremiumActivity instead of the picker.
        panel.binding.actionLongPressGroup.rowButton.performClick();
        Intent premium = shadowOf(panel).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        // The queue is now empty, so no picker opened for the gated row.
        assertNull(shadowOf(panel).getNextStartedActivity());
        // Runs any pending work, so a late write would show up in the checks below.
        idle();
        assertFalse(stored(Side.RIGHT).isEnabled());
        assertFalse(((Checkable) panel.binding.featureOnOffGroup.toggle).isChecked());
    }

    private ActivityEdgePanelSettings openPanel(String side) {
        Intent intent = new Intent(context, ActivityEdgePanelSettings.class).putExtra("extra_side", side);
        ActivityEdgePanelSettings panel = Robolectric.buildActivity(ActivityEdgePanelSettings.class, intent).setup().get();
        // The view model loads the config asynchronously. Waiting for a non-null config keeps the
        // tests' clicks from reaching a screen that is not loaded yet.
        await(() -> panel.getViewModel().uiState.flow.getValue().config, c -> true);
        return panel;
    }

    /** The edge's settings as the edge settings store holds them. */
    private BallConfig stored(Side side) {
        // A fresh ViewHolderBinding reads the persisted panels on every call, so it sees writes
        // made through the activity's own instance.
        ViewHolderBinding store = new ViewHolderBinding(context);
        try {
            // fetchItems is a suspending function, so it is called through runBlocking with the
            // continuation. It returns a list holding one BallConfig per stored edge.
            List<?> panels = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.fetchItems(cont));
            for (Object panel : panels) {
                if (((BallConfig) panel).getSide() == side) {
                    return (BallConfig) panel;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt during runBlocking fails the test as an assertion.
            throw new AssertionError(e);
        }
        // A side with no stored config fails the test instead of returning null.
        throw new AssertionError("no " + side + " edge stored");
    }

    /**
     * Polls up to 200 times, 20 ms apart, which is about 4 s of sleep. The main looper is drained
     * before each read, so posted callbacks have run. A null value never counts as done. On a
     * timeout, the error shows the last value read.
     */
    public static <T> T await(Supplier<T> value, java.util.function.Predicate<T> done) {
        for (int i = 0; i < 200; i++) {
            idle();
            T current = value.get();
            if (current != null && done.test(current)) {
                return current;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("not reached: " + value.get());
    }

    private static void idle() {
        // Runs every task already due on the main looper, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
