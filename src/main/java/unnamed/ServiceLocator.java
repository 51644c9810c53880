package unnamed;

/**
 * Static holder for the {@link TextResolver} service.
 */
public class ServiceLocator {

    /**
     * Must be called exactly once with a non-null service, before any call to get.
     */
    public static void register(final TextResolver service) {
        assert InsertActionsChecks.require(ServiceLocator.service == null);
        assert InsertActionsChecks.require(service != null);

        ServiceLocator.service = service;
    }

    /**
     * Obtains the {@link TextResolver} service.
     * <p>
     * It must have previously been {@link #register(TextResolver) registered}.
     *
     * @return The registered service.
     */
    public static TextResolver get() {
        // With assertions off, an unregistered service makes this return null instead of failing.
        assert InsertActionsChecks.require(service != null);

        return ServiceLocator.service;
    }

    static private TextResolver service;
}
