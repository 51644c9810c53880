package unnamed;

/**
 * When a zone plays: always, or in turn with the other zones of its range (round robin).
 */
public enum ZonePlayMode {
  ALWAYS_PLAY, ROUND_ROBIN
}
