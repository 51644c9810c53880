/*
 * Singleton layout for a list of modulation destination widgets, each built as a
 * ModulationDestinationWidget. A device parameter with id 9046 is built lazily, kept in a static
 * field and bound again to the items each time they are set. assignProperty and readProperty
 * switch on property ids. Id 9046 writes a widget's container and reads its atom, three more ids
 * are read-only here, and any other id goes to the parent.
 */
package unnamed;

import com.drarovan.ramona.core.ModelObject;

import java.util.List;

public class ModulationDestinationListWidget
    extends PeerLayout
{

  public static final ModulationDestinationListWidget INSTANCE;

  /**
   * Static and shared through INSTANCE; built on the first getDevice call.
   */
  static private Parameter3 deviceWidget;

  private ModulationDestinationListWidget()
  {
    super("modulation_destination_list_widget", 2858);
  }

  @Override
  public void initialize()
  {
    // Starts empty; going through setItems also binds the device parameter from the start.
    setItems(PeerLayout.EMPTY);
  }

  @Override
  protected void setItems(List<?> items)
  {
    super.setItems(items);
    // The parent stores the items first, then the device parameter is bound to the same list.
    bindParameter(getDevice(), items);
  }

  @Override
  public void reload()
  {
    super.reload();
  }

  @Override
  public Class getPanelClass()
  {
    return ModulationDestinationWidget.class;
  }

  protected ModulationDestinationWidget createItem()
  {
    return new ModulationDestinationWidget();
  }

  @Override
  public String getResourcePath()
  {
    return "core/device";
  }

  static
  {
    INSTANCE = new ModulationDestinationListWidget();
    // Runs after INSTANCE is built, so a device parameter made while constructing would be dropped
    // and rebuilt by the next getDevice.
    deviceWidget = null;
  }

  public Parameter3 getDevice()
  {
    if (deviceWidget == null)
    {
      // The parameter is owned by INSTANCE and carries id 9046, the same id assignProperty and
      // readProperty switch on.
      deviceWidget = new BasicParameter(
              "device",
              9046,
              ModulationDestinationListWidget.INSTANCE,
              "float_core.device",
              "device",
              false,
              257);
    }
    assert Assertions2.check(deviceWidget != null);
    return deviceWidget;
  }

  protected
  void assignProperty(ModulationDestinationWidget widget, int id, ModelObject value)
  {
    assert Assertions2.check(widget != null);
    assert Assertions2.check(id != 0);
    // Only id 9046 is written here, as the widget's TrackContainer; the value must be one or the
    // cast throws.
    switch (id)
    {
      case 9046:
        widget.container = (TrackContainer) value;
        break;
      default:
        super.assignProperty(widget, id, value);
    }
  }

  public ModelObject readProperty(ModulationDestinationWidget widget, int id)
  {
    assert Assertions2.check(widget != null);
    assert Assertions2.check(id != 0);
    // Reading covers more ids than writing: 7598, 7605 and 7661 only read primary, secondary and
    // tertiary.
    switch (id)
    {
      case 9046:
        return (ModelObject) widget.getAtom();
      case 7598:
        return widget.getPrimary();
      case 7605:
        return widget.getSecondary();
      case 7661:
        return widget.getTertiary();
      default:
        // The cast to EditorBounds selects the parent method that takes that type.
        return super.readProperty((EditorBounds) widget, id);
    }
  }

}
