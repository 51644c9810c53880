package unnamed;

/** The invariant object kind, named by the accessors that return it; it has no members of its own. */
public class InvariantObject
{
}
