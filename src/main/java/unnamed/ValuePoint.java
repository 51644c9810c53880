package unnamed;

/**
 * The curve of a clip's automation data.
 */
public interface ValuePoint {
}
