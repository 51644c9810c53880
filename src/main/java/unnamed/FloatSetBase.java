package unnamed;

/**
 * A set of float values whose iterator can also step backwards.
 */
public interface FloatSetBase extends FloatCollectionBase {

    @Override
    FloatIteratorBase floatIterator();
}
