package unnamed;

/**
 * The descriptor of checked nodes.
 */
public interface CheckedNodeClass
{
}
