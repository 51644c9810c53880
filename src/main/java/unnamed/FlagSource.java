package unnamed;

/**
 * A source of state flags.
 */
public interface FlagSource {
}
