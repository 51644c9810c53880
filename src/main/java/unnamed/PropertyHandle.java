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

    /** Makes target the group that owner holds under this 1-1 relationship, when it is not already. */
    public void setValue(com.drarovan.ramona.core.Group owner, com.drarovan.ramona.core.Group target) {
        if (owner.getField(getId()) != target) {
            forceValue(owner, target);
        }
    }

    /** Makes target the group that owner holds under this relationship: the one held before is detached. */
    public void forceValue(com.drarovan.ramona.core.Group owner, com.drarovan.ramona.core.Group target) {
        final Object old = owner.getField(getId());
        if (old instanceof com.drarovan.ramona.core.Group && old != target) {
            ((com.drarovan.ramona.core.Group) old).attach(null, null);
        }
        if (target != null && old != target) {
            target.attach(this, owner);
        }
    }
}
