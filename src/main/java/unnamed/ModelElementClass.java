package unnamed;

/**
 * The descriptor of model elements.
 */
public interface ModelElementClass
{
}
