package unnamed;

/** The cell widget object kind, named by the accessors that return it; it has no members of its own. */
public class CellWidgetObject
{
}
