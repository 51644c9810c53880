package unnamed;

/**
 * TODO
 */
public class ValueMatcher {
}
