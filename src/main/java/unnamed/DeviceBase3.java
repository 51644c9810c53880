package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;

/**
 * A device-level object of the model that holds values of its own: it is told when it is
 * initialised, records a value change before it happens, and hands its source context on to the
 * values it adopts.
 */
public abstract class DeviceBase3 extends BaseHandle {

    protected DeviceBase3() {
    }

    /** Hook run when the object is initialised; subclasses create their values here. */
    protected void onInit() {
    }

    /**
     * Tells the recording open for the owner that the relationship is about to hold the value;
     * owned says whether the owner holds the value or only refers to it.
     */
    protected void beforeValueChange(final Object relationship, final Group owner, final Object value, final boolean owned) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(owner);
        if (recorder != null) {
            recorder.record(new Reference(owner, relationship), value);
            recorder.commit();
        }
    }

    /** Hands this object's source context on to a value it now holds. */
    protected void adoptChild(final Object child) {
        if (child instanceof Group)
            attachSource((Group) child);
    }
}
