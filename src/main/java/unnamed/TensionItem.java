package unnamed;

/**
 * An item whose curve has a tension handle, such as an automation segment: the tension bends the
 * curve between its ends.
 */
public interface TensionItem {

    /** The tension, in timeline time from the item start; 0 means a straight curve without a handle. */
    double getTension();

    /** The curve value, from 0 to 1, at the offset from the item start. */
    double curveAt(double offset);
}
