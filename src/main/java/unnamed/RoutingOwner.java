package unnamed;

/**
 * Something whose audio has a routing, such as a device in a slot: a routing chooser shows the
 * channels of that routing.
 */
public interface RoutingOwner {

    Routing getRouting();
}
