package unnamed;

public enum ParamColor {
  ORANGE, PURPLE, YELLOW
}
