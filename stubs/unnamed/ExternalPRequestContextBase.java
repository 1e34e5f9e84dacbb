package unnamed;

/**
 * Compile-only shape: the abstract request context of Firebase's data transport (its ExternalPRequestContext) that
 * the AutoValue copy ExternalPRequestContext extends (a superclass can't be nested in its subclass). Nothing
 * constructs that copy here.
 */
public abstract class ExternalPRequestContextBase {
}
