package unnamed;

/**
 * A parameter of the model.
 */
public interface ParameterBase2
{
}
