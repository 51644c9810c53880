package unnamed;

import java.util.function.IntPredicate;

/**
 * A file filter node that matches directories by their listing: the current file passes when the
 * subclass matches it and the wrapped checker, if any, does too.
 */
public abstract class FileTreeMatcher extends Task {

    private final MatchOptions options;
    private final IntPredicate count;
    private final DirectoryListing listing;
    private final FileChecker checker;

    protected FileTreeMatcher(MatchOptions options, IntPredicate count, DirectoryListing listing, FileChecker checker) {
        this.options = options;
        this.count = count;
        this.listing = listing;
        this.checker = checker;
    }

    public MatchOptions getOptions() {
        return options;
    }

    /** Whether the listing has a count the matcher accepts. */
    protected boolean countMatches() {
        return count.test(listing.getEntryCount());
    }

    public abstract boolean matches();

    /** The directory match that follows the previous one; unchanged by default. */
    protected DirectoryMatch adjustMatch(DirectoryMatch match) {
        return match;
    }

    @Override
    protected boolean accepts() {
        return matches() && (checker == null || checker.matches());
    }

    @Override
    protected DirectoryMatch refine(DirectoryMatch previous) {
        return adjustMatch(previous);
    }
}
