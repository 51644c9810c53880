package unnamed;

/**
 * The descriptor of state nodes.
 */
public interface StateNodeClass
{
}
