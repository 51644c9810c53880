/*
 * Declares an empty interface that only extends SpanListenerBase and adds no members.
 */
package unnamed;

public interface TimeSpanListener
    extends SpanListenerBase
{
}
