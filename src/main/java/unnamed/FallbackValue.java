package unnamed;

/**
 * The fallback form of a handle, seen as a value.
 */
public interface FallbackValue {
}
