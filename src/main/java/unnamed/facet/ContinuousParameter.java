package unnamed.facet;

/**
 * The parameter of a drum pad host (AbstractDrumPadHost.getParameter: its pad core). Not unnamed.ContinuousParameter, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface ContinuousParameter
{
}
