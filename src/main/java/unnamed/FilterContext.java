package unnamed;

/**
 * The context file filters are evaluated in; one is shared by all filters.
 */
public class FilterContext {
    private static final FilterContext INSTANCE = new FilterContext();

    protected FilterContext() {
    }

    public static FilterContext get() {
        return INSTANCE;
    }
}
