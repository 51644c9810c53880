/*
 * Named grid value constants, each a separate instance with no state; since equals is not
 * overridden, they are told apart only by identity, so compare them with ==.
 */
package unnamed;

public class GridValue {
    public static final GridValue EIGHTH = new GridValue();
    public static final GridValue HALFS = new GridValue();
    public static final GridValue HUNDRED_TWENTY_EIGHTH = new GridValue();
    public static final GridValue QUARTERS = new GridValue();
    public static final GridValue SIXTEENTH = new GridValue();
    public static final GridValue SIXTY_FOURTH = new GridValue();
    public static final GridValue THIRTY_SECONDS = new GridValue();
    public static final GridValue TWO_HUNDRED_FIFTY_SIXTH = new GridValue();
}
