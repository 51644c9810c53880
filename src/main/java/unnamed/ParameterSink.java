/*
 * Subtype of ValueSink that adds no members of its own.
 */
package unnamed;

public interface ParameterSink extends ValueSink
{
}
