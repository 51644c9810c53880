package unnamed;

/**
 * Makes the matcher for a filter text, matched in the given mode.
 */
public interface MatcherFactory {

    ValueMatcher createMatcher(int mode, String text);
}
