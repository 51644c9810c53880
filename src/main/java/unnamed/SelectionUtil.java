package unnamed;

/**
 * Helpers for the items a panel shows.
 */
public final class SelectionUtil {
    private SelectionUtil() {
    }

    /**
     * The item as a value that can be bound: the item itself when it is one, else a value holding
     * the item (null for no item).
     */
    public static Listenable toListenable(final Object item) {
        if (item instanceof Listenable) {
            return (Listenable) item;
        }
        return new ValueCell(item);
    }
}
