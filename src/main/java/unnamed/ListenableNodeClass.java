package unnamed;

/**
 * The descriptor of listenable nodes.
 */
public interface ListenableNodeClass
{
}
