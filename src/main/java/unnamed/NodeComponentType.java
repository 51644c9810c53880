package unnamed;

/**
 * The descriptor of node components.
 */
public interface NodeComponentType
{
}
