/*
 * Declares TrackListener2, which adds no members to the BaseListener interface.
 */
package unnamed;

public interface TrackListener2 extends BaseListener {
}
