package unnamed;

/**
 * An identity object marking one operation of a test.
 */
public final class Token {
}
