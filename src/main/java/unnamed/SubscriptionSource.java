package unnamed;

/**
 * A source whose signal a device's inputs can subscribe to.
 */
public interface SubscriptionSource {

    /** The channel the source's signal is sent on. */
    Object getChannel();

    /** True when the source lies inside the device. */
    boolean isDescendantOf(com.drarovan.ramona.core.Group device);
}
