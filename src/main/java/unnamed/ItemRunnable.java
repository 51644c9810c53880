package unnamed;

/**
 * Work run once per element of a collection; current holds the element it is run for.
 */
public abstract class ItemRunnable implements Runnable {

    public Object current;

    protected ItemRunnable() {
    }
}
