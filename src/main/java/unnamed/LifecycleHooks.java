package unnamed;

/** Lifecycle callbacks of a page or component. */
public interface LifecycleHooks {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onDetach();

    void onClose();

    void onLevel(int iconResId);
}
