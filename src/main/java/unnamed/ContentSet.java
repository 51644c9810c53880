package unnamed;

/**
 * The contents of a node, all of them or those a filter lets through.
 */
public interface ContentSet
{
}
