package unnamed;

/**
 * TODO
 */
public interface SerializationInfo {
}
