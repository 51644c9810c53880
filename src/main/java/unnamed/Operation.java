package unnamed;

/**
 * An operation whose outcome a ResultListener hears of.
 */
public interface Operation {
}
