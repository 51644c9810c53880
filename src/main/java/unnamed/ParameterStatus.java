package unnamed;

/**
 * The automation status of a parameter.
 */
public interface ParameterStatus
{
}
