package unnamed;

/**
 * Marks a view or parameter that takes input from the user.
 */
public interface InputView {
}
