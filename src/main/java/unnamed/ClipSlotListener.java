/*
 * Marker interface: it adds no members, so a clip slot listener is just a BaseListener.
 */
package unnamed;

public interface ClipSlotListener extends BaseListener {}
