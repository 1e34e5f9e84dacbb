package unnamed;

import android.content.Context;

/**
 * Compile-only shape of Play services' dynamite module version policy (DynamiteModule.VersionPolicy, with its
 * version source and selection result) as the never-constructed TypeSwitchHandler implements it.
 */
public interface ModuleVersionPolicy {
    ModuleSelection selectModule(Context context, String moduleId, VersionSource versions);

    /** The local and remote versions of a module. */
    interface VersionSource {
        int getLocalVersion(Context context, String moduleId);

        int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
    }

    /** The chosen module: the versions seen and which one is selected. */
    final class ModuleSelection {
        public int localVersion;
        public int remoteVersion;
        public int selection;
    }
}
