package unnamed;

/** The lane element type kind, named by the accessors that return it; it has no members of its own. */
public class LaneElementType
{
}
