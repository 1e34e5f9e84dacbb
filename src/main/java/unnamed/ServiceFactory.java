package unnamed;

/** Marker for the service factories (DefaultServiceFactory, NoOpCallback). */
public interface ServiceFactory {
}
