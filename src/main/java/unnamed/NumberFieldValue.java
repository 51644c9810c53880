package unnamed;

/**
 * A number field widget's item: the parameter it shows, whether it only displays, quantises or
 * carries an overlay, its colour, text style and horizontal alignment.
 */
public interface NumberFieldValue extends Value
{
  ParameterOwner getTarget();

  boolean isDisplayOnly();

  boolean isQuantized();

  Object getColor();

  Object getColorMode();

  Object getOverlay();

  PanelNumberFieldStyle getTextStyleKind();

  TextAlignment getHorizontalAlignment();

  /** The format the value is shown in. */
  ValueFormatter getFormat();
}
