package unnamed;

/**
 * Something booleans are read from one after another.
 */
public interface BooleanSource extends BooleanIterator {
}
