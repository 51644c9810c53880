/*
 * Marker interface adding no members to ObjectDescriptor.
 */
package unnamed;

public interface ClipSlotObserver extends ObjectDescriptor
{
}
