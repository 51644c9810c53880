/*
 * Marker interface adding no members to ParameterViewBase.
 */
package unnamed;

public interface ParameterView3 extends ParameterViewBase
{
	
}
