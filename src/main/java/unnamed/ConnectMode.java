package unnamed;

/**
 * Whether a port indicator offers a connection: off, a connection it can take, or one it cannot.
 */
public enum ConnectMode {
  OFF,
  CAN_CONNECT,
  CANNOT_CONNECT
}
