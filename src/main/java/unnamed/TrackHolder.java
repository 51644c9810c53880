/*
 * Marker interface that adds nothing to SlotHolder.
 */
package unnamed;

public interface TrackHolder extends SlotHolder {

}
