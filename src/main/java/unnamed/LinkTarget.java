package unnamed;

/**
 * A node that links can point at.
 */
public interface LinkTarget
{
}
