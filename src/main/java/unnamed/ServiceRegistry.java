package unnamed;

/**
 * The registry of the services the application starts.
 */
public class ServiceRegistry {
}
