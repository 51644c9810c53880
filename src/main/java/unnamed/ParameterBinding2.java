/*
 * Marker interface extending BindingBase; it adds no methods or constants.
 */
package unnamed;

public interface ParameterBinding2 extends BindingBase
{
    
}
