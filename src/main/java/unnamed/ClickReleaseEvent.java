package unnamed;

/** The click release event kind, named by the accessors that return it; it has no members of its own. */
public class ClickReleaseEvent
{
}
