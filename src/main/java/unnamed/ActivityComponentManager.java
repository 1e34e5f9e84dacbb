package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * Builds and keeps a screen's component. Kind 0 is the screen's manager; its delegate is the
 * kind 1 manager of the retained component, which lives in the screen's view model store (its
 * delegate is the screen as the context).
 */
public final class ActivityComponentManager implements ComponentHolder {
    public final LicensedBaseActivity activity;
    public final Object delegate;
    public final int kind;
    private volatile Object component;

    public ActivityComponentManager(LicensedBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.delegate = kind == 0 ? new ActivityComponentManager(activity, 1) : activity;
    }

    @Override
    public Object generatedComponent() {
        if (kind != 0) {
            return new ViewModelProvider(activity.getViewModelStore(), new RetainedViewModelFactory(0, activity),
                    activity.getDefaultViewModelCreationExtras()).get(RetainedComponentViewModel.class);
        }
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    // Only an application that holds the app's graph can inject a screen.
                    if (!(activity.getApplication() instanceof ComponentHolder)) {
                        throw new IllegalStateException("The screen's application holds no component: " + activity.getApplication().getClass());
                    }
                    RetainedComponentViewModel retained = (RetainedComponentViewModel) ((ActivityComponentManager) delegate).generatedComponent();
                    component = new ActivityComponentImpl(retained.singletonComponent, retained);
                }
            }
        }
        return component;
    }
}
