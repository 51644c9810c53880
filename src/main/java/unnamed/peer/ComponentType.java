package unnamed.peer;

/** The component type kind, named by the accessors that return it; it has no members of its own. */
public interface ComponentType
{
}
