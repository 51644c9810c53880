/*
 * Subtype of SignalSink that declares no members of its own.
 */
package unnamed;

public interface EditableListener extends SignalSink
{
}
