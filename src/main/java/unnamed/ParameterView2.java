/*
 * Extends ParameterView without adding any members, only giving it a distinct type.
 */
package unnamed;

public interface ParameterView2 extends ParameterView
{
}
