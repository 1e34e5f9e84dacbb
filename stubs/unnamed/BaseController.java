package unnamed;

/**
 * Compile-only shape of the library base class that HandlerBackedController (a never-constructed copy of a host
 * callback holding an activity, its handler and an event bus) extends; it has no member that the copy uses.
 */
public abstract class BaseController {
}
