package unnamed;


/**
 * State of a port connections widget. Setters tell the listeners of the property; store and apply
 * only assign.
 */
public class PortConnectionsDevice extends com.drarovan.ramona.core.Group {
    private static PortConnectionsDevice defaultInstance;

    public PortConnectionsDevice() {
    }

    /**
     * The instance shared as the default; made on first use.
     */
    public static PortConnectionsDevice getDefault() {
        if (defaultInstance == null)
            defaultInstance = new PortConnectionsDevice();
        return defaultInstance;
    }
}
