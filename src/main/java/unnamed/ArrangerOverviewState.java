package unnamed;

/** The arranger overview state kind, named by the accessors that return it; it has no members of its own. */
public class ArrangerOverviewState
{
}
