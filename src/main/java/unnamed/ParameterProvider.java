package unnamed;

/**
 * Supplies a single parameter.
 */
public interface ParameterProvider extends ParameterSource
{
   com.drarovan.ramona.core.Parameter getParameter();
}
