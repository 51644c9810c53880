package unnamed;

/**
 * The boolean value of a control binding: true while an item of the binding is selected. Its
 * listeners hear each change.
 */
public class ExclusiveBoolAdapter implements Listenable {

    private final ControlBinding binding;
    private final ListenerSupport listeners = new ListenerSupport();
    private boolean value;

    public ExclusiveBoolAdapter(final ControlBinding binding) {
        this.binding = binding;
    }

    public ControlBinding getBinding() {
        return binding;
    }

    public void addListener(final EventListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.removeListener(listener);
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(value);
    }

    /** Sets the value as the binding found it, telling the listeners when it changes. */
    public void setBoolValueDirect(final boolean value) {
        if (value != this.value) {
            final boolean old = this.value;
            this.value = value;
            listeners.fireValueChanged(this, value, old);
        }
    }
}
