package unnamed;

/** The value ProvidersFactory case 8 creates; its callers read none of its members. */
public final class StateContainer {
}
