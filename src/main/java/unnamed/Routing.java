package unnamed;

/**
 * The routing of a module's audio: where it comes from and goes to.
 */
public interface Routing extends ItemContainer {

    /** The channel the module takes its input from. */
    RoutingChannel getInputSource();

    /** The channel the module's output goes to. */
    RoutingChannel getOutputSource();

    /** The channel the module's sidechain input comes from. */
    RoutingChannel getSidechainSource();
}
