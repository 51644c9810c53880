package unnamed;

import com.drarovan.extension.callback.Callback;

/**
 * Queued observer base that passes the driver and callback to its superclass.
 */
public abstract class AbstractCallbackTask extends QueuedValueObserver implements Connectable {

    public AbstractCallbackTask(final ControlSurfaceDriver driver, final Callback valueChangedCallback) {
        super(driver, valueChangedCallback);
    }

}
