package unnamed;

public enum NodeColor {
  DEFAULT
}
