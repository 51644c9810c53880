package unnamed;

/**
 * A send slot: the channel it sends to.
 */
public interface SendSlot extends SendBase {

    /** The channel the slot sends to. */
    RoutingChannel getSendSource();
}
