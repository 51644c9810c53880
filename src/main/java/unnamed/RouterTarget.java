package unnamed;

/**
 * The routing context of the monitoring router's audio destination.
 */
public class RouterTarget extends AudioDestinationContext {

    public RouterTarget() {
    }
}
