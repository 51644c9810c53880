package unnamed;

/**
 * Marks the type descriptor of the track ranges.
 */
public interface ZoneKind
{
}
