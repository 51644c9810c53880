package unnamed;

/** The cell widget object kind, named by the accessors that return it; it has no members of its own (an interface, so a timeline header can be this kind beside its class chain). */
public interface CellWidgetObject
{
}
