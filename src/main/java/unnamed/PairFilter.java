/*
 * The value is recomputed on each read by applying the matcher to the state's current value, so
 * nothing is cached between changes.
 */
package unnamed;

/**
 * True while a matcher matches the current value of a state; it changes when either does.
 */
public class PairFilter implements MeterSource {

    private final ValueMatcher matcher;
    private final MeterSource state;

    public PairFilter(final ValueMatcher matcher, final MeterSource state) {
        this.matcher = matcher;
        this.state = state;
    }

    @Override
    public Object getValue() {
        return matcher.matches(state.getValue());
    }

    @Override
    public void setValue(final Object value) {
        // Writes fail rather than being ignored, in line with isSettable returning false.
        throw new UnsupportedOperationException("a pair filter is read-only");
    }

    @Override
    public boolean isSettable() {
        return false;
    }

    @Override
    public boolean isObservable() {
        // Observable if either part is, because a change in either can flip the result.
        return matcher.isObservable() || state.isObservable();
    }

    @Override
    public void addListener(final EventListener listener) {
        // One listener is registered with both sources, so a change from either reaches it.
        matcher.addListener(listener);
        state.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        // Must mirror addListener and detach from both sources, or the listener stays attached to
        // one of them.
        matcher.removeListener(listener);
        state.removeListener(listener);
    }
}
