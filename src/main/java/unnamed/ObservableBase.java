package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;

/**
 * Base of the observable values of the model: a value records each change of one of its
 * attributes before it happens.
 */
public abstract class ObservableBase extends Group {

    protected ObservableBase() {
    }

    /** Tells the recording open for the owner that the attribute is about to take the value. */
    protected void recordChange(final Object attribute, final Group owner, final Object value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(owner);
        if (recorder != null) {
            recorder.record(new Reference(owner, attribute), value);
            recorder.commit();
        }
    }
}
