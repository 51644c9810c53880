package unnamed;

/**
 * Where a tooltip is placed against its widget, across (LEFT, CENTER, RIGHT) and along (TOP,
 * CENTER, BOTTOM).
 */
public enum TooltipAnchor {
  LEFT,
  CENTER,
  RIGHT,
  TOP,
  BOTTOM
}
