package unnamed;

/**
 * The state of a device's transport while the engine runs it.
 */
public class TransportState {

    protected TransportState() {
    }

    public static TransportState create() {
        return new TransportState();
    }
}
