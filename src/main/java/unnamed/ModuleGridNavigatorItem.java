/*
 * Singleton panel item that offers ModuleGridPanel instances. Setting items also sets "not_engine"
 * to true. It is always enabled and not fixed. Each createPanel call builds a new panel through
 * ModuleGridPanel.create.
 */
package unnamed;

import com.drarovan.ramona.core.ModelObject;

import java.util.List;

public class ModuleGridNavigatorItem
    extends PanelItemBase
{

  public static final ModuleGridNavigatorItem INSTANCE = new ModuleGridNavigatorItem();

  private ModuleGridNavigatorItem()
  {
    super("module_grid_navigator_panel_item", 3453);
  }

  @Override
  public void initialize()
  {
    setSection(SECTION);
  }

  @Override
  protected void setItems(List<?> items)
  {
    super.setItems(items);
    // Set after the parent stores the items, so the flag holds whatever items were given.
    setItem("not_engine", Boolean.TRUE);
  }

  @Override
  public void reload()
  {
    super.reload();
  }

  @Override
  public Class getPanelClass()
  {
    return ModuleGridPanel.class;
  }

  protected ModuleGridPanel createItem()
  {
    return new ModuleGridPanel();
  }

  @Override
  public boolean isEnabled()
  {
    return true;
  }

  public ModuleGridPanel getPanel()
  {
    // Each call creates a new panel; none is cached.
    return ModuleGridPanel.create();
  }

  @Override
  public boolean isFixed()
  {
    return false;
  }

  @Override
  public String getResourcePath()
  {
    return "device/panel/items";
  }

  @Override
  public ModelObject createPanel()
  {
    return getPanel();
  }

}
