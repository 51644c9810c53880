/*
 * Interface adding no members to ParameterSource3.
 */
package unnamed;

public interface DocumentSink extends ParameterSource3
{
}
