/*
 * Declares ClipTrackListener, which adds no members to the BaseListener interface.
 */
package unnamed;

public interface ClipTrackListener extends BaseListener {
}
