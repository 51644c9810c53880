package unnamed;

/**
 * True while a value equals a given one; listeners hear each change of the value.
 */
public class EqualsSource implements Listenable {
    private final Listenable value;
    private final Object expected;

    public EqualsSource(Listenable value, Object expected) {
        this.value = value;
        this.expected = expected;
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
        return Boolean.valueOf(java.util.Objects.equals(value.getValue(), expected));
    }
}
