package unnamed;

import com.drarovan.ramona.core.FieldRef;

/**
 * A toggle control's model as its descriptor describes it: the reference to its value field, and
 * the types it is known by as a group and as a context.
 */
public interface ValueControlModel {

    FieldRef getValueRef();

    TextContext getGroupType();

    ContextType getContextType();
}
