package unnamed;

/**
 * The role of a track in a project.
 */
public enum TrackKind implements TrackTypeInfo {
  MAIN_TRACK,
  EFFECT_TRACK,
  MASTER_TRACK
}
