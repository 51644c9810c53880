package unnamed;

/**
 * The source side of a binding to an object's value: it reads the value of the listenable it
 * wraps and tells its listeners when that value changes. It is read-only.
 */
public class ObjectBinding extends ChangeSupport implements Listenable {
    private final Listenable source;
    private final EventListener forward = event -> fireValueChanged(this, getValue(), null);

    public ObjectBinding(final Listenable source) {
        this.source = source;
    }

    @Override
    public Object getValue() {
        return source != null ? source.getValue() : null;
    }

    @Override
    public void addListener(final EventListener listener) {
        if (getListenerCount() == 0 && source != null) {
            source.addListener(forward);
        }
        super.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        super.removeListener(listener);
        if (getListenerCount() == 0 && source != null) {
            source.removeListener(forward);
        }
    }
}
