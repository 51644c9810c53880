package unnamed;

/**
 * Runs when a button is clicked.
 */
@FunctionalInterface
public interface ClickHandler {

    void onClick(Component button);
}
