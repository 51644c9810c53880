/*
 * A marker interface that extends ClipListener and adds no members of its own.
 */
package unnamed;

public interface ClipListenerExtension extends ClipListener
{
}
