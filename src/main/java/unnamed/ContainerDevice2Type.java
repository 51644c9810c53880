package unnamed;

/**
 * Type descriptor of the container devices: it declares the relationships that hold a
 * container's child devices, its modulators and its controller.
 */
public class ContainerDevice2Type extends AtomType implements AbstractContainerDeviceType {

    public static final ContainerDevice2Type INSTANCE = new ContainerDevice2Type("container_device", 0);

    private Parameter3 children;
    private Parameter3 modulators;
    private Parameter3 controller;

    protected ContainerDevice2Type(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return ContainerDevice2.class;
    }

    /** The relationship that holds the child devices; made on first use. */
    public synchronized Parameter3 childrenField() {
        if (children == null)
            children = new Parameter3("children", 0, this, AtomType.ATOM, StorageMode.STRONG, "child", true, 0);
        return children;
    }

    /** The relationship that holds the modulators; made on first use. */
    public synchronized Parameter3 modulatorsField() {
        if (modulators == null)
            modulators = new Parameter3("modulators", 0, this, AtomType.ATOM, StorageMode.STRONG, "modulator", true, 0);
        return modulators;
    }

    /** The relationship that holds the controller; made on first use. */
    public synchronized Parameter3 controllerField() {
        if (controller == null)
            controller = new Parameter3("controller", 0, this, AtomType.ATOM, StorageMode.STRONG, "controller", false, 0);
        return controller;
    }
}
