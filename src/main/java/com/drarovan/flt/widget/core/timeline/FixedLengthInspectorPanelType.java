package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of FixedLengthInspectorPanel: it answers an object seen as a FixedLengthInspectorPanel, and fails when the object is not one.
 */
public class FixedLengthInspectorPanelType extends unnamed.ModelObjectType implements unnamed.InspectorPanelModelType, unnamed.PanelModelType,
    unnamed.ViewModelType, unnamed.ModelComponentType, unnamed.ModelInstanceType, unnamed.ModelNodeType, unnamed.WidgetModelType
{
  public static final FixedLengthInspectorPanelType INSTANCE = new FixedLengthInspectorPanelType();

  private FixedLengthInspectorPanelType()
  {
    super("fixed_length_inspector_panel", 0);
  }

  @Override
  protected Class instanceClass()
  {
    return FixedLengthInspectorPanel.class;
  }

  public Class getInstanceClass()
  {
    return FixedLengthInspectorPanel.class;
  }

  public Object cast(Object object)
  {
    return FixedLengthInspectorPanel.class.cast(object);
  }
}
