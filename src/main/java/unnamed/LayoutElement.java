package unnamed;

/**
 * An element that a layout places.
 */
public interface LayoutElement extends Paintable
{
}
