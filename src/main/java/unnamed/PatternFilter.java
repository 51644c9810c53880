package unnamed;

/**
 * Base of the filters made from a name, a pattern and a lookup source. It keeps the filter's
 * name; what a filter supports is decided by its subclass, and the base by itself supports
 * nothing.
 */
abstract class PatternFilter {

    private final String name;

    protected PatternFilter(String name, PatternSpec patternSpec, LookupSource lookupSource) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    protected boolean isSupported() {
        return false;
    }
}
