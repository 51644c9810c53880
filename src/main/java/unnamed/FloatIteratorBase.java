package unnamed;

/**
 * A float iterator that can also step backwards.
 */
public interface FloatIteratorBase extends FloatIterator {

    float previousFloat();

    boolean hasPrevious();

    @Deprecated
    default Float previousBoxed() {
        return Float.valueOf(previousFloat());
    }
}
