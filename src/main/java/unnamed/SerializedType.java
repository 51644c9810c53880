package unnamed;

/**
 * A protocol request seen as the object that is written to and read from the wire.
 */
public interface SerializedType {
}
