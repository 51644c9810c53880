package unnamed;

/**
 * True while a value equals a given one, such as "the sync method is MIDI clock"; listeners hear
 * when that changes.
 */
public class BooleanBinding extends AbstractSetting {
    private final Listenable source;
    private final Object expected;
    private boolean value;

    public BooleanBinding(final Listenable source, final Object expected) {
        this.source = source;
        this.expected = expected;
        this.value = matches();
        source.addListener(event -> update());
    }

    private boolean matches() {
        final Object v = source.getValue();
        return v == null ? expected == null : v.equals(expected);
    }

    private void update() {
        final boolean now = matches();
        if (now != value) {
            value = now;
            fireValueChanged(this, now, !now);
        }
    }

    public boolean getBoolValue() {
        return value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /** Read-only: the value follows the source. */
    @Override
    public void setValue(final Object newValue) {
        throw new UnsupportedOperationException("BooleanBinding follows its source");
    }

    @Override
    public boolean isSettable() {
        return false;
    }
}
