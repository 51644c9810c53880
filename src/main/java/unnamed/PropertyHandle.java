package unnamed;

/**
 * A relationship of a type described by a handle: its name and id, the declaring type, the type
 * of its target, how the target is stored, its element name, whether it holds many, and its
 * flags. Options such as "not_engine" are set on it after it is made.
 */
public class PropertyHandle extends Parameter3 {

    public PropertyHandle(String name, int id, Object declaringType, Object targetType,
            StorageMode storageMode, String elementName, boolean many, int flags) {
        super(name, id, declaringType, targetType, storageMode, elementName, many, flags);
    }

    public void setValue(String key, Object value) {
        setAttribute(key, value);
    }
}
