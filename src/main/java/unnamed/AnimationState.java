package unnamed;

/** The states of AnimatedCatView, in the order its setState switch reads their ordinals. */
public enum AnimationState {
    SLEEP,
    WALK_LEFT,
    WALK_RIGHT,
    PLAY,
    CLIMB_LEFT,
    CLIMB_RIGHT,
    GRAB,
    FALL,
    LAND
}
