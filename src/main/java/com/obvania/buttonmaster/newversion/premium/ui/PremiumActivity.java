/*
 * Shows the premium upgrade screen as Compose content. In onCreate it first records the launch
 * source in the static PremiumAnalytics.source. If the intent names a feature, it then shows an
 * alert built from that name, before the Compose content is set. Each onCreate ends by storing the
 * current time under PremiumLastLaunchTime in the shared preferences. The repository reaches
 * premiumStateRepository through injectDependencies, and the screen tag is read from titleLazy.
 */
package com.obvania.buttonmaster.newversion.premium.ui;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

import com.obvania.buttonmasterpaid.R;

import java.util.Collections;

import unnamed.ActivityComponentImpl;
import unnamed.ActivitySetup;
import unnamed.AlertDialogFragment;
import unnamed.AppGlobals;
import unnamed.ContextAvailableInjector;
import unnamed.DialogButtonListener;
import unnamed.LazyValue;
import unnamed.LicensedBaseActivity;
import unnamed.PremiumActivityInjector;
import unnamed.PremiumAnalytics;
import unnamed.PremiumScreenContent;
import unnamed.PremiumStateRepository;
import unnamed.ProvidersFactory;

public final class PremiumActivity extends LicensedBaseActivity {
    public PremiumActivity() {
        // The constructor registers the injector listener and builds the lazy tag, so both exist
        // before any lifecycle callback runs.
        addOnContextAvailableListener(new ContextAvailableInjector(this, 2));
        final ProvidersFactory screenTag = new ProvidersFactory(18);
        this.titleLazy = new LazyValue(screenTag);
    }

    public static final int DEFAULT_TAB = 0;

    public boolean injected2 = false;
    public final LazyValue titleLazy;

    @Override
    public final void injectDependencies() {
        // The flag is set before the lookup, so a repeated call leaves the repository already
        // fetched in place and does not query the provider again.
        if (!injected2) {
            injected2 = true;
            PremiumStateRepository repository = (PremiumStateRepository) ((ActivityComponentImpl) (PremiumActivityInjector) generatedComponent())
                    .singletonComponent.premiumStateRepositoryProvider.get();
            premiumStateRepository = repository;
        }
    }

    @Override
    public final String getScreenTag() {
        return (String) titleLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivitySetup.prepare(this);
        super.onCreate(savedInstanceState);

        boolean coffeeMode = getIntent().getBooleanExtra("KEY_IS_COFFEE_MODE", false);

        String featureName = getIntent().getStringExtra("KEY_FEATURE_NAME");
        String imgId = getIntent().getStringExtra("KEY_SOURCE_NAME");
        // A missing or empty KEY_SOURCE_NAME is recorded as "unknown": an empty string is cleared
        // to null and then replaced, so PremiumAnalytics.source never holds an empty or null value
        // here.
        if (imgId != null) {
            if (imgId.length() > 0) {
            } else {
                imgId = null;
            }
            if (imgId == null) {
                imgId = "unknown";
            }
        } else {
            imgId = "unknown";
        }
        PremiumAnalytics.source = imgId;

        Collections.singletonMap("source", imgId).getClass();

        // The alert appears only for a non-null, non-empty feature name. showNow adds the fragment
        // synchronously under the tag premium_feature_prompt, ahead of setContent.
        if (featureName != null && featureName.length() != 0) {
            AlertDialogFragment dialog = new AlertDialogFragment();
            dialog.setTitleResId(R.string.lec_title_premium_upgrade);
            dialog.setMessageString(getString(R.string.lec_premium_not_support, featureName));
            dialog.setNegativeButton(android.R.string.ok, new DialogButtonListener(6), true);
            dialog.showNow(getSupportFragmentManager(), "premium_feature_prompt");
        }
        // The KEY_IS_COFFEE_MODE extra defaults to false when absent and is passed unchanged to
        // the screen content.
        PremiumScreenContent composeContent = new PremiumScreenContent(this, coffeeMode);
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(956349394, true, composeContent));
        // Written on every creation, including recreation after a configuration change, because
        // nothing here checks savedInstanceState.
        AppGlobals.instance.preferences.putLong("PremiumLastLaunchTime", System.currentTimeMillis());
    }
}
