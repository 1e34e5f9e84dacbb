/*
 * Holds an immutable snapshot of a running session: a frame index into a list of runner frames,
 * the seconds left, the chosen sound, the selected spm value, and running and paused flags.
 * Instances are only changed by building new ones through copy, which takes each field either from
 * an existing snapshot or from its arguments according to bits in flags. equals, hashCode and
 * toString all cover all seven fields, so two snapshots with equal contents count as equal.
 */
package unnamed;

import java.util.List;

public final class AppRunningState {
    public final int currentFrame;
    public final List runnerFrames;
    public final int remainingSeconds;
    public final SoundChoice selectedSound;
    public final int selectedSpm;
    public final boolean isRunning;
    public final boolean isPaused;

    public AppRunningState(int currentFrame, List runnerFrames, int remainingSeconds,
                           SoundChoice selectedSound, int selectedSpm,
                           boolean isRunning, boolean isPaused) {
        // getClass() throws NullPointerException for a null sound, so no snapshot can hold a null
        // selectedSound; runnerFrames gets no such check.
        selectedSound.getClass();
        this.currentFrame = currentFrame;
        this.runnerFrames = runnerFrames;
        this.remainingSeconds = remainingSeconds;
        this.selectedSound = selectedSound;
        this.selectedSpm = selectedSpm;
        this.isRunning = isRunning;
        this.isPaused = isPaused;
    }

    /**
     * A set bit keeps the source's value and a clear bit takes the argument: 1 frame, 4 seconds, 8
     * sound, 16 spm, 32 running, 64 paused; runnerFrames always comes from source. For example,
     * flags 33 (1 + 32) keeps currentFrame and isRunning and takes the other five from the
     * arguments.
     */
    public static AppRunningState copy(AppRunningState source, int currentFrame, int remainingSeconds,
                                       SoundChoice selectedSound, int selectedSpm,
                                       boolean isRunning, boolean isPaused, int flags) {
        int frame = (flags & 1) != 0 ? source.currentFrame : currentFrame;
        List frames = source.runnerFrames;
        int secs = (flags & 4) != 0 ? source.remainingSeconds : remainingSeconds;
        SoundChoice sound = (flags & 8) != 0 ? source.selectedSound : selectedSound;
        int spm = (flags & 16) != 0 ? source.selectedSpm : selectedSpm;
        boolean running = (flags & 32) != 0 ? source.isRunning : isRunning;
        boolean paused = (flags & 64) != 0 ? source.isPaused : isPaused;
        source.getClass();
        // Fails fast before construction if the chosen sound, from either source, is null.
        sound.getClass();
        return new AppRunningState(frame, frames, secs, sound, spm, running, paused);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppRunningState)) return false;
        AppRunningState that = (AppRunningState) other;
        return this.currentFrame == that.currentFrame
                && this.runnerFrames.equals(that.runnerFrames)
                && this.remainingSeconds == that.remainingSeconds
                && NullChecks.areEqual(this.selectedSound, that.selectedSound)
                && this.selectedSpm == that.selectedSpm
                && this.isRunning == that.isRunning
                && this.isPaused == that.isPaused;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain over every field; the booleans contribute 1231 or
        // 1237, the same values Boolean.hashCode uses.
        int result = currentFrame * 31;
        result = result + runnerFrames.hashCode();
        result = result * 31;
        result = result + remainingSeconds;
        result = result * 31;
        result = result + selectedSound.hashCode();
        result = result * 31;
        result = result + selectedSpm;
        result = result * 31;
        result = result + (isRunning ? 1231 : 1237);
        result = result * 31;
        return result + (isPaused ? 1231 : 1237);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AppRunningState(currentFrame=");
        sb.append(currentFrame);
        sb.append(", runnerFrames=");
        sb.append(runnerFrames);
        sb.append(", remainingSeconds=");
        sb.append(remainingSeconds);
        sb.append(", selectedSound=");
        sb.append(selectedSound);
        sb.append(", selectedSpm=");
        sb.append(selectedSpm);
        sb.append(", isRunning=");
        sb.append(isRunning);
        sb.append(", isPaused=");
        sb.append(isPaused);
        sb.append(")");
        return sb.toString();
    }
}
