package unnamed;

/**
 * Colours of parameter modules, which tell their merge modes apart.
 */
public enum ParamColor {
  ORANGE, PURPLE, YELLOW
}
