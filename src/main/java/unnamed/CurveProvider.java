package unnamed;

/**
 * Gives the curves of an object's values, such as a device's or a channel's automation.
 */
public interface CurveProvider {
}
