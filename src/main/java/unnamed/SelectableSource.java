package unnamed;

/**
 * Marker type joining the source role with Selectable.
 */
public abstract class SelectableSource extends Selectable
{
}
