package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;

/**
 * A node of the model that holds a string value: it records a change of its value before it
 * happens, and names the type that describes it.
 */
public abstract class StringNode extends BaseHandle {

    protected StringNode() {
    }

    public abstract StringNodeType getType();

    /** Tells the recording open for the owner that the property is about to take the value. */
    protected void beforeChange(final Object property, final Group owner, final String value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(owner);
        if (recorder != null) {
            recorder.record(new Reference(owner, property), value);
            recorder.commit();
        }
    }
}
