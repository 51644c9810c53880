package unnamed;

import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.ValueSource;

/**
 * Parameter group that exposes label, value, range and default sources.
 */
public interface ParameterGroup extends ClipEditActions {
    Reference getReference();

    ValueSource getLabelSource();

    ValueSource getValueSource();

    ValueSource getRangeSource();

    ValueSource getDefaultSource();


    void bind(Trigger trigger);

    /**
     * Reads the values a preset stored for the group, as one edit: the group's reference takes a
     * copy of the list, which its value source then reads.
     */
    default void load(java.util.List values) {
        beginEdit();
        try {
            getReference().set(new java.util.ArrayList(values));
        } finally {
            endEdit();
        }
    }

    /** The type of parameter groups, the target type of the relationships that hold one. */
    ObjectType DEFAULT = new ObjectType("parameter_group", 0) {
    };
}
