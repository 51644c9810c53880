package unnamed;

public enum ZoneLoopMode {
  OFF, LOOP, PING_PONG
}
