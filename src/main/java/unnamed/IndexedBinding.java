package unnamed;

/**
 * True while a source holds a given index; setting it to true selects that index in the source.
 */
public class IndexedBinding implements Listenable {

    private final Listenable source;
    private int index;

    public IndexedBinding(final Listenable source, final int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Object getValue() {
        final Object value = source.getValue();
        return value instanceof Number && ((Number) value).intValue() == index;
    }

    @Override
    public boolean isSettable() {
        return source.isSettable();
    }

    /** Only true selects; false leaves the source as it is. */
    @Override
    public void setValue(final Object value) {
        if (Boolean.TRUE.equals(value)) {
            source.setValue(index);
        }
    }

    @Override
    public boolean isObservable() {
        return source.isObservable();
    }

    @Override
    public void addListener(final EventListener listener) {
        source.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        source.removeListener(listener);
    }

    /** The index the binding is true for. */
    public int getIndex() {
        return index;
    }

    /** Binds to another index of the same source. */
    public void setIndex(final int index) {
        this.index = index;
    }
}
