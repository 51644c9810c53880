package unnamed;

/**
 * A property that holds one value of a given type, owned by the object that declares it.
 */
public class TypedPropertyHandle extends PropertyHandle {

    public TypedPropertyHandle(String name, int id, Object declaringType, Object valueType, String elementName, int flags) {
        super(name, id, declaringType, valueType, StorageMode.STRONG, elementName, false, flags);
    }
}
