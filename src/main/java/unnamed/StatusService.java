package unnamed;

/**
 * The service of the document server that tells connected clients the state of the application:
 * whether it is still starting and which project is active.
 */
public final class StatusService {

    private static final StatusService INSTANCE = new StatusService();

    private StatusService() {
    }

    public static StatusService getInstance() {
        return INSTANCE;
    }

    public String getName() {
        return "status";
    }
}
