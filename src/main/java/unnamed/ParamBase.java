package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;

/**
 * A parameter that stands in a device graph. While its listeners hear a change it is locked and
 * takes no new listeners; each change is announced to the open recorder before it is applied.
 */
public abstract class ParamBase extends BaseHandle {

    protected ParamBase() {
    }

    /** Set up and not yet disposed. */
    public boolean isInitialized() {
        return !isDisposed();
    }

    public boolean isLocked() {
        return isFrozen();
    }

    /**
     * Tells the open recorder that the property key of owner is about to take the value.
     */
    protected void notifyBeforeChange(Object key, Object owner, Object value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(owner);
        if (recorder != null) {
            recorder.beforeChange(key, value);
            recorder.commit();
        }
    }
}
