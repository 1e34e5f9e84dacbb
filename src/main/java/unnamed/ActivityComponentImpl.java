package unnamed;

/** A screen's component: the application graph and the screen's retained part, which outlives a configuration change. */
public final class ActivityComponentImpl implements ActivityEntryPoint, BaseActivityInjector, PremiumActivityInjector,
        ToDoListActivityInjector, UninstallAppActivityInjector, WallpaperPickerActivityInjector {
    public final AppModuleComponent singletonComponent;
    public final RetainedComponentViewModel activityRetainedComponent;

    public ActivityComponentImpl(AppModuleComponent singletonComponent, RetainedComponentViewModel activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
