/*
 * Marker interface adding no members to ChangeListener.
 */
package unnamed;

public interface SlotListener extends ChangeListener
{
}
