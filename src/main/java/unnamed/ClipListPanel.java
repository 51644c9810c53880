package unnamed;

/** The clip list panel kind, named by the accessors that return it; it has no members of its own. */
public class ClipListPanel
{
}
