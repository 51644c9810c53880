package unnamed;

/**
 * The descriptor of value nodes.
 */
public interface ValueNodeClass
{
}
