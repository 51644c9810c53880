package unnamed;

/**
 * The root a selector keeps its selection under; the application hands one root to each selector.
 */
public interface SelectionRoot {
}
