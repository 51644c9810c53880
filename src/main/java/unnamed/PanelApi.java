package unnamed;

public interface PanelApi {

  // The accessors DetailEditorBase2 answers: the editor panel it is, or the widget type it stands
  // for (NoteExpressionWidgetType, a PropertiesWidgetType).
  PropertiesWidgetType asBase();

  PanelBase asPanel();

  Device2 asDevice();

  PropertiesWidgetType asValue();

  PanelBase asDeviceBase();

  PropertiesWidgetType asItem();

  PanelBase asInspector();

  CellWidget asCell();

  PanelBase asTimeline();

  Clip2 asClip();
}
