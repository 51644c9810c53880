package unnamed;

/**
 * The descriptor of document nodes.
 */
public interface DocumentNodeClass
{
}
