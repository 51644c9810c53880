package unnamed;

/**
 * Where a track takes its input from.
 */
public interface InputSource {
}
