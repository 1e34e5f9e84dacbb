/*
 * Hosts the wallpaper picker as Compose content built by ActivityScreenContent with argument 11.
 * The constructor, placed after the members here, registers a ContextAvailableInjector and creates
 * the Compose state cell, the lazy screen tag and the lazy placeholder container.
 * injectDependencies fills premiumStateRepository once per instance, and getPlaceholderView builds
 * its ViewGroup on first use.
 */
package com.obvania.buttonmaster.newversion.wallpaper;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityScreenContent;
import unnamed.ActivitySetup;
import unnamed.ActivityViewSupplier;
import unnamed.ContextAvailableInjector;
import unnamed.IndexedValueSupplier;
import unnamed.LazyValue;
import unnamed.LicensedBaseActivity;
import unnamed.PremiumStateRepository;
import unnamed.WallpaperPickerActivityInjector;

public final class WallpaperPickerActivity extends LicensedBaseActivity {
    public static final int DEFAULT_RESULT = 0;
    public boolean injected5 = false;

    public final LazyValue titleLazy;
    public final LazyValue containerLazy;
    public final MutableState pendingState;

    @Override
    public final void injectDependencies() {
        // The guard flips before the lookup, so a second call keeps the first repository and skips
        // the provider.
        if (!injected5) {
            injected5 = true;
            final PremiumStateRepository repository = (PremiumStateRepository) ((ActivityComponentImpl) (WallpaperPickerActivityInjector) generatedComponent())
                    .singletonComponent.premiumStateRepositoryProvider.get();
            premiumStateRepository = repository;
        }
    }

    @Override
    public final String getScreenTag() {
        return (String) titleLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // ActivitySetup.prepare runs before super.onCreate, the same order the other screens on
        // this base use.
        ActivitySetup.prepare(this);
        super.onCreate(bundle);
        final ActivityScreenContent content = new ActivityScreenContent(11, this);
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(1860142593, true, content));
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        // The first call creates the ViewGroup through ActivityViewSupplier(2, this). Later calls
        // read the stored value.
        return (ViewGroup) containerLazy.getValue();
    }

    public WallpaperPickerActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this, 5));
        // Starts as null under structural equality, so writing a value equal to the current one
        // notifies no readers.
        this.pendingState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        final IndexedValueSupplier screenTag = new IndexedValueSupplier(7);
        this.titleLazy = new LazyValue(screenTag);
        final ActivityViewSupplier containerLazy = new ActivityViewSupplier(2, this);
        this.containerLazy = new LazyValue(containerLazy);
    }
}
