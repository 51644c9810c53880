package unnamed;

/**
 * A node that carries style: the root of a theme's style tree and the nodes below it.
 */
public interface StyleNode
{
}
