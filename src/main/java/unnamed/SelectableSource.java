package unnamed;

/**
 * Marker type joining the source role with Selectable.
 */
public interface SelectableSource extends Selectable
{
}
