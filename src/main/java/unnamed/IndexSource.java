/*
 * Wraps a stored value so that the index is read and written as an Integer, passing listeners and
 * the settable check straight through to it.
 */
package unnamed;

/**
 * A stored index seen as a value: it reads and writes the index as an Integer.
 */
public class IndexSource implements Listenable {
    private final Listenable index;

    public IndexSource(Listenable index) {
        this.index = index;
    }

    @Override
    public void addListener(EventListener listener) {
        index.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        index.removeListener(listener);
    }

    @Override
    public boolean isSettable() {
        return index.isSettable();
    }

    @Override
    public Object getValue() {
        final Object value = index.getValue();
        // Anything that is not a Number, null included, reads as 0; a Double of 2.7 reads as 2.
        return Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : 0);
    }

    @Override
    public void setValue(Object value) {
        // The value must be a Number; its fraction is dropped before storing.
        index.setValue(Integer.valueOf(((Number) value).intValue()));
    }
}
