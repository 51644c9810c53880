package unnamed;

/**
 * A set of styles for drawing widgets.
 */
public interface StyleSet {
}
