package unnamed;

import com.drarovan.extension.callback.BooleanValueChangedCallback;

/**
 * Reports a boolean attribute of each object it is connected to, such as whether the object is
 * selected, to a boolean callback; it reports false once disconnected.
 */
public abstract class AttributeObserver<T> extends AbstractCallbackTask<T> {

    private final EventListener attributeListener = event -> sendValue();
    private Listenable attribute;

    protected AttributeObserver(final ControlSurfaceDriver driver, final BooleanValueChangedCallback callback) {
        super(driver, callback);
    }

    /** The attribute of the target to report. */
    protected abstract Listenable getAttribute(T target);

    @Override
    public void connectTo(final T target) {
        attribute = getAttribute(target);
        attribute.addListener(attributeListener);
        sendValue();
    }

    @Override
    public void disconnectFrom(final T target) {
        attribute.removeListener(attributeListener);
        attribute = null;
        sendValue();
    }

    private void sendValue() {
        final boolean value = attribute != null && attribute.getBoolValue();
        queueCallback(() -> ((BooleanValueChangedCallback) mCallback).valueChanged(value));
    }
}
