package unnamed;

/**
 * A value whose items and keys can be read by integer index.
 */
public abstract interface IndexedValue extends Value {
    abstract ValueList getItems();

    abstract ValueList getKeys();

    abstract boolean isValidIndex(int index);
}
