package unnamed;

/**
 * Passes on only the results that the condition accepts; the others are dropped and do not count
 * for the writers it wraps.
 */
public final class FilteringResultWriter implements ResultWriter {
    private final Condition condition;
    private final ResultWriter target;

    private FilteringResultWriter(final Condition condition, final ResultWriter target) {
        this.condition = condition;
        this.target = target;
    }

    /** The writer filtered by the condition; with the always-true condition, the writer itself. */
    public static ResultWriter wrap(final Condition condition, final ResultWriter target) {
        assert Assertions3.check(target != null);
        if (condition == null || condition instanceof TrueCondition) {
            return target;
        }
        return new FilteringResultWriter(condition, target);
    }

    @Override
    public void begin(final ResultContext context) {
        target.begin(context);
    }

    /** A dropped result still asks for more. */
    @Override
    public boolean add(final Object result) {
        return !condition.accepts(result) || target.add(result);
    }

    @Override
    public void end() {
        target.end();
    }
}
