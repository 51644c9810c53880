package unnamed;

/** The base object type kind, named by the accessors that return it; it has no members of its own. */
public interface BaseObjectType
{
}
