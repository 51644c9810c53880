package unnamed;

/**
 * A type seen as the marker of its instances.
 */
public interface MarkerType
{
}
