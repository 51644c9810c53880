package unnamed;

/**
 * The panel that shows and edits the properties of the selected multisample zones.
 */
public class MultisampleZoneComponent extends WidgetCore
{
  public MultisampleZoneComponent()
  {
  }
}
