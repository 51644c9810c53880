/*
 * Marker interface that adds no members to ParameterBase2.
 */
package unnamed;

public interface ExtendedParameterBase extends ParameterBase2
{
}
