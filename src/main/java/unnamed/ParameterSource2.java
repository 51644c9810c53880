/*
 * Marker interface that adds no members to SourceBase.
 */
package unnamed;

public interface ParameterSource2 extends SourceBase
{
}
