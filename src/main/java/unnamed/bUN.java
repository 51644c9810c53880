package unnamed;

/**
 * A service the application's preferences give.
 */
public interface bUN {
}
