package unnamed;

/**
 * The role of a track in a project.
 */
public enum TrackKind {
  MAIN_TRACK,
  EFFECT_TRACK,
  MASTER_TRACK
}
