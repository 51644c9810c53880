/*
 * Empty interface extending TrackView; it adds no methods, only a type.
 */
package unnamed;

public interface SelectableTrackView extends TrackView {
}
