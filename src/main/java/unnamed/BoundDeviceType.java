package unnamed;

/**
 * The type of the devices bound to a controller (a node type): it names the settings their
 * controller, their enabled state and their selected state are kept under, each created on first use.
 */
public class BoundDeviceType extends NodeType implements com.drarovan.ramona.core.ModelNode {

    private AtomObserver controllerSetting;
    private AtomObserver enabledSetting;
    private AtomObserver selectedSetting;

    public BoundDeviceType() {
        super("bound_device", 0);
    }

    public AtomObserver getControllerSetting() {
        if (controllerSetting == null)
            controllerSetting = new AtomObserver("controller", 1, this, null, new Object[0], false);
        return controllerSetting;
    }

    public AtomObserver getEnabledSetting() {
        if (enabledSetting == null)
            enabledSetting = new AtomObserver("enabled", 2, this, null, new Object[0], false);
        return enabledSetting;
    }

    public AtomObserver getSelectedSetting() {
        if (selectedSetting == null)
            selectedSetting = new AtomObserver("selected", 3, this, null, new Object[0], false);
        return selectedSetting;
    }

    /**
     * The bound devices name this type as their parent (AbstractBoundDevice.getParent); the type
     * itself is a root of the model tree, with no parent above it.
     */
    public com.drarovan.ramona.core.ModelNode getParent() {
        return null;
    }
}
