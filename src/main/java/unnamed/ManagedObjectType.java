package unnamed;

/** The managed object type kind, named by the accessors that return it; it has no members of its own. */
public interface ManagedObjectType
{
}
