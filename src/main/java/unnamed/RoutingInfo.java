package unnamed;

public enum RoutingInfo {
  MAIN_TRACK, EFFECT_TRACK, MASTER_TRACK
}
