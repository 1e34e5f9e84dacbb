/*
 * Either hands off to a separate installed app or shows its own Compose screen. onCreate always
 * builds a SoundPlayer, then asks the package manager for that app's launch intent, adding an
 * adsEnabled=false extra. If an intent is found, it is started and this activity finishes; if the
 * lookup returns null or throws, the local SlowJoggingScreen is set as content instead. onDestroy
 * releases the player's underlying player.
 */
package com.obvania.slowjogging.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

import unnamed.LicensedBaseActivity;
import unnamed.SoundPlayer;
import androidx.activity.EdgeToEdge;
import unnamed.NullChecks;
import unnamed.SlowJoggingScreen;

public final class SlowJoggingActivity extends LicensedBaseActivity {
    public SoundPlayer soundPlayer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // Created before the hand-off check, so onDestroy has a player to release even when this
        // activity finishes straight away.
        this.soundPlayer = new SoundPlayer(Objects.requireNonNull(getApplicationContext()));
        Intent intent = null;
        try {
            intent = getPackageManager().getLaunchIntentForPackage("com.obvania.slowjogging.metronome");
            if (intent == null) {
                intent = null;
            } else {
                intent.putExtra("adsEnabled", false);
            }
        } catch (Exception ignored) {
        }
        if (intent != null) {
            startActivity(intent);
            // Finishing keeps this activity out of the back stack once the other app is launched.
            finish();
        } else {
            SlowJoggingScreen x = new SlowJoggingScreen(this, 0);
            ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(-717731609, true, x));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each instance builds its own player in onCreate, so a configuration restart releases it
        // too.
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.player.release();
            return;
        } else {
            // Reached only if onCreate never set the field; the helper reports the uninitialized
            // property, and the throw ends the method if it returns.
            NullChecks.throwUninitializedProperty("soundPlayer");
            throw null;
        }
    }
}
