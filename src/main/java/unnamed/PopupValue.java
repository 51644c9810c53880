package unnamed;

/**
 * A popup widget's item: the parameter it chooses for, its appearance, label style and colour.
 */
public interface PopupValue extends Value
{
  ParameterOwner getTarget();

  Object getAppearance();

  PanelLabelStyle getLabelStyle();

  Object getColor();

  Object getColorMode();
}
