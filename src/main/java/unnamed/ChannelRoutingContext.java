package unnamed;

/**
 * A routing context for the channels of a mixer: the source of the channel being routed.
 */
public interface ChannelRoutingContext extends RoutingContext {

    RoutingChannel getChannelSource();
}
