package com.obvania.buttonmaster.newversion.todolist;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.functions.Function2;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityScreenContent;
import unnamed.ActivitySetup;
import unnamed.LazyValueInitializer;
import unnamed.ClassNameUtils;
import unnamed.ContextAvailableInjector;
import unnamed.IndexedValueSupplier;
import unnamed.LazyValue;
import unnamed.LicensedBaseActivity;
import unnamed.PremiumStateRepository;
import unnamed.ToDoListActivityInjector;
import unnamed.ToDoListViewModel;
import unnamed.ToDoViewModelSupplier;
import androidx.lifecycle.ViewModelLazy;

public final class ToDoListActivity extends LicensedBaseActivity {
    public ToDoListActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this, 3));

        ToDoViewModelSupplier factoryProducer = new ToDoViewModelSupplier(this, 0);
        // ViewModelLazy takes the class followed by the store, factory and extras producers.
        // Supplier 1 therefore gives the ViewModelStore, supplier 0 the factory and supplier 2 the
        // creation extras. The view model itself is built on the first getValue.
        this.viewModelProvider = new ViewModelLazy(ClassNameUtils.kotlinClassOf(ToDoListViewModel.class), new ToDoViewModelSupplier(this, 1), factoryProducer, new ToDoViewModelSupplier(this, 2));
        final IndexedValueSupplier screenTag = new IndexedValueSupplier(this);
        this.titleLazy = new LazyValue(screenTag);
        final LazyValueInitializer containerLazy = new LazyValueInitializer(29, this);
        this.containerLazy = new LazyValue(containerLazy);

        // Starts as null. The structural equality policy means that writing a value equal to the
        // current one does not notify readers.
        this.pendingState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }
    public static final int DEFAULT_SCREEN = 0;

    public boolean injected3 = false;
    public final ViewModelLazy viewModelProvider;
    public final LazyValue titleLazy;
    public final LazyValue containerLazy;
    public final MutableState pendingState;

    @Override
    public final void injectDependencies() {
        // The flag is set before the provider lookup, so only the first call assigns
        // premiumStateRepository.
        if (!injected3) {
            injected3 = true;
            PremiumStateRepository repository = (PremiumStateRepository) ((ActivityComponentImpl) (ToDoListActivityInjector) generatedComponent())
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

        ((ToDoListViewModel) viewModelProvider.getValue()).handleIntent(getIntent());
        ActivityScreenContent content = new ActivityScreenContent(9, this);

        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(1735141425, true, content));
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        // The container is created on the first call and comes from LazyValueInitializer(29,
        // this).
        return (ViewGroup) containerLazy.getValue();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent is never called, so getIntent still returns the original launch intent. The
        // new intent reaches the view model only through this handleIntent call.
        Intent intent2 = intent;
        super.onNewIntent(intent2);
        ((ToDoListViewModel) viewModelProvider.getValue()).handleIntent(intent2);
    }
}
