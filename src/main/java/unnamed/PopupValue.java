package unnamed;

/**
 * A popup widget's item: the parameter it chooses for, its appearance, label style and colour.
 */
public interface PopupValue extends Value
{
  ParameterOwner getTarget();

  PopupAppearance getAppearance();

  PanelLabelStyle getLabelStyle();

  Object getColor();

  Object getColorMode();
}
