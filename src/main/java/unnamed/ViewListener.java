package unnamed;

/**
 * Listens to the selection of a view.
 */
public interface ViewListener {
}
