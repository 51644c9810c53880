package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.Reference;

/**
 * A node of the model that holds an int value: it records a change of its value before it
 * happens, and names the objects and descriptors it has at each level of the model.
 */
public abstract class IntNode extends BaseHandle {

    protected IntNode() {
    }

    /** Tells the recording open for the owner that the property is about to take the value. */
    protected void beforeIntChange(final Object property, final Group owner, final int value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(owner);
        if (recorder != null) {
            recorder.record(new Reference(owner, property), Integer.valueOf(value));
            recorder.commit();
        }
    }

    public abstract int getValue();

    public abstract IntNode getBase();

    public abstract IntNodeType getBaseType();

    public abstract IntValueObject asIntValueObject();

    public abstract IntValueType getIntValueType();

    public abstract AttachableObject getFactoryNode();

    public abstract AttachableType getHost();

    public abstract Context2 asContext();

    public abstract HandleObject asHandleObject();

    public abstract ModelNode asModelNode();

    public abstract BaseHandle getParentNode();

    public abstract TextContext getHostRoot();

    public abstract HandleDescriptor getHandleDescriptor();

    public abstract ObjectDescriptor getObjectDescriptor();

    public abstract TypeDescriptor getTypeDescriptor();
}
