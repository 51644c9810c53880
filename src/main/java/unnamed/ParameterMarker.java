/*
 * Adds no members of its own; it only extends ParameterBase2.
 */
package unnamed;

public interface ParameterMarker extends ParameterBase2
{
}
