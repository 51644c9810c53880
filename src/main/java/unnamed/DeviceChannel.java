package unnamed;

/**
 * A channel a mixer device view shows; as a routing source it lists the groups it may route to.
 */
public interface DeviceChannel {

    /** The groups this channel may route to. */
    java.util.Collection getTargets();
}
