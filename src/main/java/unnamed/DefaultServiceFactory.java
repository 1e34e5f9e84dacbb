/*
 * A ServiceFactory with no state of its own, shared through its single INSTANCE field.
 */
package unnamed;

public final class DefaultServiceFactory implements ServiceFactory {
    public static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();
}
