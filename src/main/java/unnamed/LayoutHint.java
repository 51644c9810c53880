package unnamed;

/**
 * How a widget asks its container to lay it out.
 */
public interface LayoutHint {
}
