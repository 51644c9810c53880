package unnamed;

/**
 * Marks a model node that describes a parameter of its owner.
 */
public interface ParameterInfo
{
}
