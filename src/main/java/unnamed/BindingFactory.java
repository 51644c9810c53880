package unnamed;

/**
 * Makes bindings: the item bindings of toggles and of resolvables, and, for the binding slots of
 * a host, the nodes that those slots hold. The host that the slots attach to creates the track
 * nodes, names the device slot and owner they show, and registers the nodes.
 */
public abstract class BindingFactory {

    protected BindingFactory() {
    }

    /** A binding of the toggle with the given id to its boolean value. */
    public static ItemBinding toggle(Object toggle, Object value) {
        return ItemBinding.create(toggle, value);
    }

    /** The binding that resolvable stands for, or null when it is no binding. */
    public static ResolvableBinding forResolvable(Resolvable resolvable) {
        return resolvable instanceof ResolvableBinding ? (ResolvableBinding) resolvable : null;
    }

    /** A new node that shows the track container. */
    public abstract TrackBindingNode createTrackNode(TrackContainer container);

    public abstract PluginDeviceSlot getDeviceSlot();

    public abstract Object getOwner();

    /** Adds node to the host. */
    public abstract void registerNode(Component node);

    /** Removes node from the host, detaching it. */
    public abstract void unregisterNode(Component node);
}
