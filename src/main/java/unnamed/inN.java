package unnamed;

/**
 * A value the studio application shows with a text.
 */
public interface inN {
}
