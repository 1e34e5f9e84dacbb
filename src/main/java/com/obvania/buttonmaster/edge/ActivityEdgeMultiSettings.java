/*
 * Shows the edge-gesture settings screen, with one card for the left edge and one for the right,
 * each holding an illustration, a title and a click listener tied to its Side. onCreate inflates
 * the layout, looks up every required child view, builds binding, sets up the toolbar and tip,
 * binds both cards and then asks for a premium-state refresh. Animatable drawables gathered in
 * animatables are started in onStart and stopped in onStop, so they run only while the screen is
 * visible. When the premium state changes, onPremiumStateChanged binds both cards again so the
 * badge and click listeners match the new state.
 */
package com.obvania.buttonmaster.edge;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.BroadcastSender;
import unnamed.LifecycleState;
import unnamed.ContentCaptureSessions;
import unnamed.LicensedBaseActivity;
import unnamed.LifecycleScopes;
import unnamed.ViewHolderBinding;
import unnamed.ViewCompatHelper;
import unnamed.PremiumStateAction;
import unnamed.Side;
import unnamed.CoroutineLauncher;
import unnamed.DialogClickListener;
import unnamed.ViewFinder;
import unnamed.EdgeCardClickListener;
import unnamed.ViewCompatMaps;
import unnamed.Request;

public final class ActivityEdgeMultiSettings extends LicensedBaseActivity {
    /**
     * Assigned in onCreate. From the way it is used, root is the LinearLayout, primary and
     * secondary are the left and right card bindings, detail is the tip Request and accessory is
     * the toolbar. It stays null if onCreate never got that far, which is why
     * onPremiumStateChanged checks it first.
     */
    public BroadcastSender binding;
    public final String tag = "EdgeGestures";
    public ViewHolderBinding helper;
    /**
     * Raw list of Animatable drawables, filled only by bindCardWithImage. onCreate binds two
     * cards, so it holds at most two entries.
     */
    public final ArrayList animatables = new ArrayList();

    public final void refreshState() {
        // Passes a PremiumStateAction for this activity to CoroutineLauncher.launch, using the
        // scope from LifecycleScopes. It is called from onCreate, onResume and
        // onPremiumStateChanged.
        CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(this), null, null, new PremiumStateAction(this, null, 1), 3);
    }

    /**
     * Safe to call more than once, because each call sets the visibility again and replaces the
     * click listener. Visibility 8 is View.GONE and 0 is View.VISIBLE. Examples: not premium and
     * LEFT gives 0; premium or RIGHT gives 8.
     */
    public final void bindCard(BroadcastSender broadcastSender, String str, Side edgeSide) {
        // The lock badge is only shown on the left card for non-premium users.
        ((ImageView) broadcastSender.accessory).setVisibility((isPremiumState() || edgeSide != Side.LEFT) ? 8 : 0);
        ((MaterialCardView) broadcastSender.root).setOnClickListener(new EdgeCardClickListener(edgeSide, this, str));
    }

    public final void bindCardWithImage(BroadcastSender broadcastSender, String str, Side edgeSide, int i) {
        ((ImageView) broadcastSender.primary).setImageResource(i);
        // The drawable is read back after setImageResource, because only a drawable that
        // implements Animatable can be started and stopped.
        Drawable drawable = ((ImageView) broadcastSender.primary).getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            // Kept whatever the current state is, so a later onStart can start it and onStop can
            // stop it.
            this.animatables.add(animatable);
            // Lifecycle states are ordered, so this passes for STARTED and RESUMED. During
            // onCreate the state is lower, so the animation waits for the loop in onStart.
            if (getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                animatable.start();
            }
        }
        ((TextView) broadcastSender.secondary).setText(str);
        ((TextView) broadcastSender.detail).setVisibility(0);
        // The title is also the string handed to the card's EdgeCardClickListener.
        bindCard(broadcastSender, str, edgeSide);
    }

    @Override
    public final String getScreenTag() {
        return this.tag;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false; the root is cast to LinearLayout below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_edge_multi_settings, null, false);
        // i always holds the ID being looked up, so the failure at the end names the first view
        // that is missing.
        int i = R.id.cardLeft;
        View cardLeftView = ViewFinder.findChildViewById(inflate, R.id.cardLeft);
        if (cardLeftView != null) {
            BroadcastSender cardLeft = BroadcastSender.bind(cardLeftView);
            i = R.id.cardRight;
            View cardRightView = ViewFinder.findChildViewById(inflate, R.id.cardRight);
            if (cardRightView != null) {
                BroadcastSender cardRight = BroadcastSender.bind(cardRightView);
                i = R.id.featureTip;
                View featureTipView = ViewFinder.findChildViewById(inflate, R.id.featureTip);
                if (featureTipView != null) {
                    Request featureTip = Request.bind(featureTipView);
                    i = R.id.topAppBar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(inflate, R.id.topAppBar);
                    if (materialToolbar != null) {
                        // The argument order sets up the field roles: root, left card, right card,
                        // tip, toolbar.
                        this.binding = new BroadcastSender((LinearLayout) inflate, cardLeft, cardRight, featureTip, materialToolbar);
                        setContentView((View) ((LinearLayout) inflate));
                        this.helper = new ViewHolderBinding(this);
                        setSupportActionBar((MaterialToolbar) this.binding.accessory);
                        ActionBar supportActionBar = getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                            supportActionBar.setTitle(getString(R.string.lec_title_edge_gestures));
                        }
                        BroadcastSender broadcastSender = this.binding;
                        // binding was assigned just above, so this check always passes here.
                        if (broadcastSender != null) {
                            Request request = (Request) broadcastSender.detail;
                            ((TextView) request.messageText).setText(getString(R.string.lec_edge_gestures_tip));
                            ((RelativeLayout) request.extraLayout).setVisibility(8);
                        }
                        BroadcastSender broadcastSender2 = this.binding;
                        // Calling getClass() throws NullPointerException if the reference is null,
                        // so it works as a null check.
                        broadcastSender2.getClass();
                        BroadcastSender broadcastSender3 = (BroadcastSender) broadcastSender2.primary;
                        String string = getString(R.string.lec_edge_gesture_title_left);
                        string.getClass();
                        bindCardWithImage(broadcastSender3, string, Side.LEFT, R.drawable.edge_gesture_left_settings_tips);
                        BroadcastSender broadcastSender4 = this.binding;
                        broadcastSender4.getClass();
                        BroadcastSender broadcastSender5 = (BroadcastSender) broadcastSender4.secondary;
                        String string2 = getString(R.string.lec_edge_gesture_title_right);
                        string2.getClass();
                        bindCardWithImage(broadcastSender5, string2, Side.RIGHT, R.drawable.edge_gesture_right_settings_tips);
                        // Runs once both cards are bound, so the premium-state work starts from a
                        // fully built screen.
                        refreshState();
                        BroadcastSender broadcastSender6 = this.binding;
                        broadcastSender6.getClass();
                        WeakHashMap weakHashMap = ViewCompatMaps.viewMap;
                        // Sets a window-insets listener on the root layout through
                        // ViewCompatHelper.
                        ViewCompatHelper.setOnApplyWindowInsetsListener((LinearLayout) broadcastSender6.root, new DialogClickListener(10));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Its message gives the resource name of the ID
        // in i.
        ContentCaptureSessions.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        // 16908332 is android.R.id.home, the Up arrow. Pressing it finishes the activity; other
        // items go to the superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshState();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Restarts every drawable collected by bindCardWithImage whenever the activity becomes
        // visible again.
        ArrayList arrayList = this.animatables;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ((Animatable) obj).start();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops the animations while the activity is not visible; onStart starts them again.
        ArrayList arrayList = this.animatables;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ((Animatable) obj).stop();
        }
    }

    @Override
    public final void onPremiumStateChanged(boolean z) {
        super.onPremiumStateChanged(z);
        // binding is null if onCreate failed before assigning it, so the cards are rebound only
        // when it exists.
        BroadcastSender broadcastSender = this.binding;
        if (broadcastSender != null) {
            BroadcastSender broadcastSender2 = (BroadcastSender) broadcastSender.primary;
            String string = getString(R.string.lec_edge_gesture_title_left);
            string.getClass();
            // Only bindCard is called here, since the images and texts set in bindCardWithImage do
            // not depend on the premium state.
            bindCard(broadcastSender2, string, Side.LEFT);
            BroadcastSender broadcastSender3 = (BroadcastSender) broadcastSender.secondary;
            String string2 = getString(R.string.lec_edge_gesture_title_right);
            string2.getClass();
            bindCard(broadcastSender3, string2, Side.RIGHT);
        }
        // A refresh follows every change, as well as the ones from onCreate and onResume.
        refreshState();
    }
}
