package unnamed;

/**
 * The device chain of a track as a routing chooser sees it: the routing of the whole chain.
 */
public interface RoutedChain {

    Routing getChainRouting();
}
