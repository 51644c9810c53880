package unnamed;

/**
 * Options of a file tree matcher: whether hidden files are counted.
 */
public final class MatchOptions {

    private static final MatchOptions DEFAULTS = new MatchOptions(false);

    private final boolean includeHidden;

    public MatchOptions(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    public static MatchOptions defaults() {
        return DEFAULTS;
    }

    public boolean isIncludeHidden() {
        return includeHidden;
    }
}
