package unnamed;

/** The sound picked for a running state (AppRunningState); compared by equals. */
public interface SoundChoice {
}
