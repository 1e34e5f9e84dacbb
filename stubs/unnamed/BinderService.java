package unnamed;

/**
 * Compile-only shape of the AIDL service interface (obfuscated inside Play services) that the never-constructed
 * binder proxy RemoteBinderProxy implements; a supertype can't be nested in its implementer. It has no members.
 */
public interface BinderService {
}
