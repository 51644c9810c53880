package unnamed;

/** The timeline element type kind, named by the accessors that return it; it has no members of its own. */
public class TimelineElementType extends LaneElementType
{
    protected TimelineElementType(String name, int id)
    {
        super(name, id);
    }
}
