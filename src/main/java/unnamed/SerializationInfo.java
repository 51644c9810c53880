package unnamed;

/**
 * What a serializer knows of an object it is about to write.
 */
public interface SerializationInfo {

    /** The id of the object's type. */
    int getTypeId();
}
