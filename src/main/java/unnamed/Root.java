package unnamed;

/**
 * The root of a node tree, where a walk begins.
 */
public interface Root
{
}
