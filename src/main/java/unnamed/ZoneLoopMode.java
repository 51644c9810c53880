package unnamed;

/**
 * How a zone's sample loops: not at all, forward, or back and forth.
 */
public enum ZoneLoopMode {
  OFF, LOOP, PING_PONG
}
