package unnamed;

/**
 * How a renderer highlights the items it draws.
 */
public interface HighlightFlag {
}
