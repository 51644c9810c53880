package unnamed;

/**
 * The list of tracks whose names are collected.
 */
public interface TrackListModel {
}
