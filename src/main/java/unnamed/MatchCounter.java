package unnamed;

/**
 * Counts the items a filter matches.
 */
public class MatchCounter implements NodeVisitor {
    private long count;

    public MatchCounter() {
    }

    @Override
    public void visit(final Object node) {
        count++;
    }

    public long getCount() {
        return count;
    }
}
