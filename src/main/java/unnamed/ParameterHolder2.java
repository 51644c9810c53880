/*
 * Marker interface that adds no members to HolderBase.
 */
package unnamed;

public interface ParameterHolder2 extends HolderBase
{
}
