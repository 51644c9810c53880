package unnamed;

/**
 * Wraps the application's service context.
 */
public abstract class ServiceWrapper {

    protected final ServiceContext context;

    protected ServiceWrapper(ServiceContext context) {
        this.context = context;
    }
}
