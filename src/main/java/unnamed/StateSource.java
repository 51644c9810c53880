package unnamed;

/**
 * A source of state, such as the one playback reads.
 */
public interface StateSource {
}
