package unnamed;

/**
 * TODO
 */
public class SerializableObject {
}
