package unnamed;

/**
 * Whether a port indicator offers a connection.
 */
public enum ConnectMode {
  OFF,
  CAN_CONNECT
}
