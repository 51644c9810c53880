package unnamed;

/**
 * Base of the zone action sets: they act on the zones of their context and list their selection
 * action first in a menu.
 */
public abstract class ZoneActionsBase {
  private final SampleZoneContext context;

  protected ZoneActionsBase(SampleZoneContext context) {
    this.context = context;
  }

  public SampleZoneContext getContext() {
    return context;
  }

  public abstract SelectionAction getSelectionAction();

  public abstract String getDisplayName();

  public void buildMenu(MenuModel menuModel, MenuContext menuContext, boolean flag) {
    menuModel.addItems(menuContext, new MenuSelection[] {getSelectionAction()});
  }
}
