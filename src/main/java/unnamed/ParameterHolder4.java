/*
 * Marker interface adding no members to ParameterHolderBase.
 */
package unnamed;

public interface ParameterHolder4 extends ParameterHolderBase
{

}
