package unnamed;

/**
 * The colours a node of the track tree can take; new nodes get the default.
 */
public enum NodeColor {
  DEFAULT
}
