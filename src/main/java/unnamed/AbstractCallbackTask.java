/*
 * Abstract base that combines a queued value observer, built from a driver and a value-changed
 * callback, with the Connectable contract.
 */
package unnamed;

import com.drarovan.extension.callback.Callback;

public abstract class AbstractCallbackTask<T> extends QueuedValueObserver implements Connectable<T> {

    public AbstractCallbackTask(final ControlSurfaceDriver driver, final Callback valueChangedCallback) {
        super(driver, valueChangedCallback);
    }

}
