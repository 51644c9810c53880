package unnamed;

/** The clip panel host kind, named by the accessors that return it; it has no members of its own. */
public class ClipPanelHost
{
}
