/*
 * Singleton type descriptor for PortConnectionsDevice objects, registered as
 * "port_connections_widget" with the number 2979 in the "core/device" category. It is concrete and
 * instantiable: newInstance builds a fresh PortConnectionsDevice and getDefaultInstance returns
 * the shared PortConnectionsDevice.getDefault(). Supertype, fields and initialization come from
 * PeerInput unchanged.
 */
package unnamed;

import java.util.List;

public class PortConnectionsWidget extends PeerInput {
    public static final PortConnectionsWidget INSTANCE = new PortConnectionsWidget();
    @Override
    public void initSuperTypes() {
        setSuperType(PeerInput.TYPE);
    }
    @Override
    protected void collectFields(final List list) {
        super.collectFields(list);
    }
    @Override
    public void initialize() {
        super.initialize();
    }
    @Override
    public Class getObjectClass() {
        return PortConnectionsDevice.class;
    }
    protected PortConnectionsDevice createDevice() {
        return new PortConnectionsDevice();
    }
    @Override
    public boolean isInstantiable() {
        return true;
    }
    public PortConnectionsDevice getDefaultDevice() {
        return PortConnectionsDevice.getDefault();
    }
    @Override
    public boolean isAbstract() {
        return false;
    }
    @Override
    public String getCategory() {
        return "core/device";
    }
    @Override
    public com.drarovan.ramona.core.Group getDefaultInstance() {
        // Returns the shared default rather than a new device; newInstance is the path that
        // creates one.
        return getDefaultDevice();
    }
    @Override
    protected com.drarovan.ramona.core.Group newInstance() {
        return createDevice();
    }
    private PortConnectionsWidget() {
        super("port_connections_widget", 2979);
    }
}
