package unnamed;

/** Current state of the auto-focus (AF) algorithm. */
public enum FocusState {
  /**
   * Declaration order sets ordinals, from UNKNOWN at 0 to LOCKED_NOT_FOCUSED at 6.
   */
  UNKNOWN,
  INACTIVE,
  SCANNING,
  PASSIVE_FOCUSED,
  PASSIVE_NOT_FOCUSED,
  LOCKED_FOCUSED,
  LOCKED_NOT_FOCUSED;
}
