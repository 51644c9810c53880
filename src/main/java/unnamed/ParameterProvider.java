/*
 * Parameter source that also hands out its ParameterValue through getParameter.
 */
package unnamed;

public interface ParameterProvider extends ParameterSource
{
   ParameterValue getParameter();
}
