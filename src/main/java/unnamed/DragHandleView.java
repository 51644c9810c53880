package unnamed;

/** The drag handle view kind, named by the accessors that return it; it has no members of its own. */
public class DragHandleView
{
}
