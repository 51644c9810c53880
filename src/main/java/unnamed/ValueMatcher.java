package unnamed;

import java.util.Objects;

/**
 * Matches values against a pattern. The pattern may be a plain value or a value source, whose
 * current value is then used. As a condition, the matcher is true while its pattern is set (not
 * null and not false), and tells its listeners when the pattern source changes.
 */
public class ValueMatcher implements MeterSource {

    private final Object pattern;

    public ValueMatcher(final Object pattern) {
        this.pattern = pattern;
    }

    private Object patternValue() {
        return pattern instanceof MeterSource ? ((MeterSource) pattern).getValue() : pattern;
    }

    /** Whether value matches the pattern; a text pattern matches text that contains it, ignoring case. */
    public boolean matches(final Object value) {
        final Object p = patternValue();
        if (p instanceof String && value != null) {
            return value.toString().toLowerCase().contains(((String) p).toLowerCase());
        }
        return Objects.equals(p, value);
    }

    @Override
    public Object getValue() {
        final Object p = patternValue();
        return p != null && !Boolean.FALSE.equals(p);
    }

    @Override
    public void setValue(final Object value) {
        throw new UnsupportedOperationException("a matcher is read-only");
    }

    @Override
    public boolean isSettable() {
        return false;
    }

    @Override
    public boolean isObservable() {
        return pattern instanceof MeterSource && ((MeterSource) pattern).isObservable();
    }

    @Override
    public void addListener(final EventListener listener) {
        if (pattern instanceof MeterSource) {
            ((MeterSource) pattern).addListener(listener);
        }
    }

    @Override
    public void removeListener(final EventListener listener) {
        if (pattern instanceof MeterSource) {
            ((MeterSource) pattern).removeListener(listener);
        }
    }
}
