package unnamed;

/** The shareable type kind, named by the accessors that return it; it has no members of its own. */
public interface ShareableType
{
}
