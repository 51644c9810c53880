package unnamed;

/**
 * Descriptor of the modulator chain device: it looks an object up as one and names the keys its
 * children, its ports and its three actions are kept and recorded under.
 */
public class ContextKeys extends Device2<Object> implements ContainerDescriptor {
    public static final ContextKeys instance = new ContextKeys();

    private ContextKeys() {
        super("modulator_chain_device", 0);
    }

    @Override
    protected Class instanceClass() {
        return ModulatorChainDevice.class;
    }

    public Object childrenKey() {
        return "children";
    }

    public Object portsKey() {
        return "ports";
    }

    public Object setPointValueKey() {
        return "set_point_value";
    }

    public Object insertItemKey() {
        return "insert_item";
    }

    public Object removeItemKey() {
        return "remove_item";
    }
}
