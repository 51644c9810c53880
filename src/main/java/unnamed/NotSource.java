package unnamed;

/**
 * True while a value is false; listeners hear each change of the value.
 */
public class NotSource implements Listenable {
    private final Listenable value;

    public NotSource(Listenable value) {
        this.value = value;
    }

    @Override
    public void addListener(EventListener listener) {
        value.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        value.removeListener(listener);
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(!value.getBoolValue());
    }
}
