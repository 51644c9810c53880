package unnamed;

/**
 * The context of the application services that the service singleton wraps.
 */
public interface ServiceContext {
}
