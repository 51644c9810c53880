package unnamed;

/** The source root node kind, named by the accessors that return it; it has no members of its own. */
public class SourceRootNode
{
}
