package unnamed;

/**
 * A fixed list of values given up front, such as the choices of a toggle selector.
 */
public class ArrayValueList<T> implements MessageList {

    private final T[] items;

    @SafeVarargs
    public ArrayValueList(final T... items) {
        this.items = items.clone();
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public T get(final int index) {
        return items[index];
    }
}
