/*
 * Marker interface that adds no members to ClipSlotListener.
 */
package unnamed;

public interface ParameterListener extends ClipSlotListener {
}
