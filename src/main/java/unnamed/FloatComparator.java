package unnamed;

import java.util.Comparator;

/**
 * A comparator of float values that compares them unboxed.
 */
public interface FloatComparator extends Comparator {

    int compare(float a, float b);

    @Override
    @Deprecated
    default int compare(Object a, Object b) {
        return compare(((Float) a).floatValue(), ((Float) b).floatValue());
    }
}
