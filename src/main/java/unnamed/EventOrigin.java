package unnamed;

/**
 * The event that another event was forwarded from.
 */
public interface EventOrigin {
}
