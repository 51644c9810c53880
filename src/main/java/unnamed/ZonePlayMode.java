package unnamed;

public enum ZonePlayMode {
  ALWAYS_PLAY, ROUND_ROBIN
}
