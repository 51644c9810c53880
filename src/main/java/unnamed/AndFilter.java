package unnamed;

import java.util.Arrays;

/**
 * A filter of the library browser's items that lets through only what all of its child filters
 * let through; equal children make equal filters.
 */
public class AndFilter extends Filter {

    private final Filter[] children;

    public AndFilter(final Filter[] children) {
        super(null);
        this.children = children.clone();
    }

    public Filter[] getChildren() {
        return children.clone();
    }

    /** The words of all the child filters. */
    @Override
    public java.util.List getWords() {
        final java.util.List words = new java.util.ArrayList();
        for (final Filter child : children) {
            words.addAll(child.getWords());
        }
        return words;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof AndFilter && Arrays.equals(children, ((AndFilter) o).children);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(children);
    }

    @Override
    public String toString() {
        return "and" + Arrays.toString(children);
    }
}
