package unnamed;

/** The click press event kind, named by the accessors that return it; it has no members of its own. */
public class ClickPressEvent
{
}
