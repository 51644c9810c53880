package unnamed;

/**
 * Visits the devices of a project one by one.
 */
public interface DeviceVisitor {

    void visit(Object device);
}
