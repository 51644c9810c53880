package unnamed;

/**
 * A relationship of a widget type whose target type is named by its qualified name. Widgets share
 * the objects they refer to, so the target is stored as shared.
 */
public class BasicParameter extends PropertyHandle {

    public BasicParameter(String name, int id, Object declaringType, String targetTypeName,
            String elementName, boolean many, int flags) {
        super(name, id, declaringType, targetTypeName, StorageMode.SHARED, elementName, many, flags);
    }
}
