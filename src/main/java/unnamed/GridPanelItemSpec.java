/*
 * Singleton type description for grid panel items, whose instances are SimpleContainer objects. It
 * derives only from ROOT and is concrete. It is marked as not an engine object both by attribute
 * and by isEngineObject, and it files under the device/panel/items category.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class GridPanelItemSpec extends ClassSpec {

  public static final GridPanelItemSpec INSTANCE = new GridPanelItemSpec();

  private GridPanelItemSpec() {
    super("ui_grid_panel_item", 3449);
  }

  @Override
  public void initSuperTypes() {
    addSuperType(ROOT);
  }

  @Override
  protected void collectAttributes(List refs) {
    super.collectAttributes(refs);
    setAttribute("not_engine", Boolean.TRUE);
  }

  @Override
  public void initFields() {
    super.initFields();
  }

  @Override
  public Class getInstanceClass() {
    return SimpleContainer.class;
  }

  protected SimpleContainer createPanelItem() {
    return new SimpleContainer();
  }

  @Override
  public boolean isConcrete() {
    return true;
  }

  public SimpleContainer getInstance() {
    // Goes through SimpleContainer.create, while newInstance uses the constructor directly via
    // createPanelItem.
    return SimpleContainer.create();
  }

  @Override
  public boolean isEngineObject() {
    return false;
  }

  @Override
  public String getCategoryPath() {
    return "device/panel/items";
  }

  @Override
  public Group getDefaultInstance() {
    return getInstance();
  }

  @Override
  protected Group newInstance() {
    return createPanelItem();
  }
}
