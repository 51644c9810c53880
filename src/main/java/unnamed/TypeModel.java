package unnamed;

/**
 * Marks the type descriptor of the value nodes.
 */
public interface TypeModel
{
}
