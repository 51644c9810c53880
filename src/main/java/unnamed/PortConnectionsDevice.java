package unnamed;


/**
 * State of a port connections widget. Setters tell the listeners of the property; store and apply
 * only assign.
 */
public class PortConnectionsDevice extends com.drarovan.ramona.core.Group {
    PortConnectionsDevice default;

    public PortConnectionsDevice() {
    }

    public PortConnectionsDevice getDefault() {
        return default;
    }
}
