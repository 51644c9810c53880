package unnamed;

/**
 * The kind of track a track header insertion point inserts among: main tracks, effect tracks,
 * or the master track.
 */
public enum RoutingInfo {
  MAIN_TRACK, EFFECT_TRACK, MASTER_TRACK
}
