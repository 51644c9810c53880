package unnamed;

/**
 * An element of the model that carries a description.
 */
public interface DescribableElement
{
}
