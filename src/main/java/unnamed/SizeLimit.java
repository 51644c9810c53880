package unnamed;

/**
 * A size rule with an upper limit: the component takes its preferred size, as far as there is
 * room, but never more than the limit.
 */
public class SizeLimit implements SizePolicy {
    private final long limit;

    public SizeLimit(long limit) {
        this.limit = limit;
    }

    public long getLimit() {
        return limit;
    }

    @Override
    public long size(long available, long preferred) {
        return Math.min(limit, Math.min(available, preferred));
    }
}
