package unnamed;

import java.io.File;

/**
 * One file of a staged restore and the paths its commit uses beside the live file: the prepared
 * copy (temp), the set-aside original (backup), a marker noting that no original existed, and the
 * backup of a preference file's ".bak" sidecar. A sidecar entry has no staged file: its live file
 * (a database journal) is only set aside.
 */
public final class RestoreArtifact {
    public final File staged;
    public final File live;
    public final File temp;
    public final File backup;
    public final File marker;
    public final File sidecarLive;
    public final File sidecarBackup;
    public final boolean sidecar;

    public RestoreArtifact(File staged, File live, File sidecarLive, boolean sidecar) {
        this.staged = staged;
        this.live = live;
        this.sidecar = sidecar;
        this.temp = new File(live.getPath() + ".restore_tmp");
        this.backup = new File(live.getPath() + ".restore_bak");
        this.marker = new File(live.getPath() + ".restore_absent");
        this.sidecarLive = sidecarLive;
        this.sidecarBackup = sidecarLive == null ? null : new File(sidecarLive.getPath() + ".restore_bak");
    }
}
