package unnamed;

/**
 * The order in which collected items are ranked.
 */
public interface GroupOrder {
}
