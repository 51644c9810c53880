package unnamed;

/**
 * Rebuilding the links of a device graph failed: a link could not be made without a cycle.
 */
public class ReconnectFailure extends RuntimeException {

    public ReconnectFailure() {
        super("The device graph cannot be connected without a cycle");
    }
}
