package unnamed;

/**
 * Gives the curves of an object's values, such as a device's or a channel's automation.
 */
public interface CurveProvider {

    /** The outputs of the curves, one group of sends each, as a send panel lists them. */
    java.util.List getOutput();
}
