/*
 * One shared factory builds filter conditions; it is how code outside the package gets a
 * FilterCondition.
 */
package unnamed;

/**
 * Makes the conditions of the browser's filters.
 */
public final class FilterFactory {

    private static final FilterFactory INSTANCE = new FilterFactory();

    private FilterFactory() {
    }

    public static FilterFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Each call makes a new condition; nothing is cached.
     */
    public FilterCondition create(final Object comparison, final Object value) {
        return new FilterCondition(comparison, value);
    }
}
