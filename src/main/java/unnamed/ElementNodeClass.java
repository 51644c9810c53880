package unnamed;

/**
 * The descriptor of element nodes.
 */
public interface ElementNodeClass
{
}
