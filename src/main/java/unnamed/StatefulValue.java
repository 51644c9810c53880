package unnamed;

/**
 * A value whose state changes over time.
 */
public interface StatefulValue {
}
