package unnamed;

/**
 * A value seen through another: listeners and reads go to the value it wraps.
 */
public class ValueListenable implements Listenable {

    private final Listenable value;

    public ValueListenable(final Listenable value) {
        this.value = value;
    }

    @Override
    public void addListener(final EventListener listener) {
        value.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        value.removeListener(listener);
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }
}
