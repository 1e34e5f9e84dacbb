/*
 * Shows the uninstall-app screen by setting UninstallAppScreenContent as Compose content in
 * onCreate. ActivitySetup.prepare runs before super.onCreate. The constructor registers a
 * ContextAvailableInjector and a lazily computed screen tag. injectDependencies assigns
 * premiumStateRepository from the singleton component the first time it runs.
 */
package com.obvania.buttonmaster.newversion.uninstall.ui;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

import unnamed.ActivityComponentImpl;
import unnamed.ActivitySetup;
import unnamed.ContextAvailableInjector;
import unnamed.IndexedValueSupplier;
import unnamed.LazyValue;
import unnamed.LicensedBaseActivity;
import unnamed.PremiumStateRepository;
import unnamed.UninstallAppActivityInjector;
import unnamed.UninstallAppScreenContent;

public final class UninstallAppActivity extends LicensedBaseActivity {
    public UninstallAppActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this, 4));

        final IndexedValueSupplier screenTag = new IndexedValueSupplier(5);
        this.titleLazy = new LazyValue(screenTag);
    }

    public static final int DEFAULT_TAB = 0;

    public boolean injected4 = false;
    public final LazyValue titleLazy;

    @Override
    public final void injectDependencies() {
        // Setting the flag first makes later calls no-ops, so the repository is fetched at most
        // once per activity instance.
        if (!injected4) {
            injected4 = true;
            PremiumStateRepository repository = (PremiumStateRepository) ((ActivityComponentImpl) (UninstallAppActivityInjector) generatedComponent())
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

        // The activity itself is passed to the content together with argument 0. No intent extras
        // are read before the screen is shown.
        UninstallAppScreenContent content = new UninstallAppScreenContent(this, 0);
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(-2096131243, true, content));
    }
}
