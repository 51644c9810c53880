package unnamed;

/**
 * TODO
 */
public enum SerializableObjectDescriptor {
    INSTANCE
}
