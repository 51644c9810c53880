package unnamed;

/**
 * Passes on at most a given number of results; once the limit is reached it asks for no more.
 */
public final class LimitingResultWriter implements ResultWriter {
    private final int limit;
    private final ResultWriter target;
    private int written;

    private LimitingResultWriter(final int limit, final ResultWriter target) {
        this.limit = limit;
        this.target = target;
    }

    /** The writer limited to limit results; Integer.MAX_VALUE leaves it unlimited. */
    public static ResultWriter wrap(final int limit, final ResultWriter target) {
        assert Assertions3.check(target != null);
        assert Assertions3.check(limit >= 0);
        if (limit == Integer.MAX_VALUE) {
            return target;
        }
        return new LimitingResultWriter(limit, target);
    }

    @Override
    public void begin(final ResultContext context) {
        written = 0;
        target.begin(context);
    }

    @Override
    public boolean add(final Object result) {
        if (written >= limit) {
            return false;
        }
        written++;
        final boolean more = target.add(result);
        return more && written < limit;
    }

    @Override
    public void end() {
        target.end();
    }
}
