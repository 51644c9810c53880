package unnamed.facet;

/**
 * A track item seen as a value curve (AbstractTrackBase2.copyAsValueCurve). Not unnamed.ValueCurve, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface ValueCurve
{
}
