package unnamed;

/**
 * The colors and style of the primary and secondary state of a themed item.
 */
public interface StateSpec {
  Object getForeground();

  Object getBackground();

  Object getSecondaryForeground();

  Object getSecondaryBackground();

  Object getSecondaryOutline();

  Object getStyle();

  /** The color of the item's border. */
  Object getBorderColor();
}
