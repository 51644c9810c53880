package unnamed;

import java.util.function.IntPredicate;

/**
 * How a count is compared with an expected one.
 */
public enum CountMatcher {
    EXACTLY,
    AT_LEAST,
    AT_MOST;

    /** The test of counts against the expected count. */
    public IntPredicate of(int expected) {
        switch (this) {
            case AT_LEAST:
                return count -> count >= expected;
            case AT_MOST:
                return count -> count <= expected;
            default:
                return count -> count == expected;
        }
    }
}
