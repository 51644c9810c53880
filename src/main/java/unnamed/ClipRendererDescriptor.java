package unnamed;

/** The clip renderer descriptor kind, named by the accessors that return it; it has no members of its own. */
public interface ClipRendererDescriptor
{
}
