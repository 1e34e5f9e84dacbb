package unnamed;

/**
 * Compile-only shape of the state that Compose's AndroidComposeView (HostView here) holds, as TouchModeListener
 * reads it: the input mode it sets on each touch mode change. Nothing constructs it here.
 */
public abstract class HostState {
    public ValueState mutableState;
}
