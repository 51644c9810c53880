package unnamed;

/** The model instance type kind, named by the accessors that return it; it has no members of its own (an interface, so one type singleton can be several kinds). */
public interface ModelInstanceType
{
}
