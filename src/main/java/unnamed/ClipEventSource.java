/*
 * Adds no members to ParameterSource; it serves only as a distinct type.
 */
package unnamed;

public interface ClipEventSource extends ParameterSource
{

}
