package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A tab of a panel: it has a key and lays out its controls in a grid of a fixed number of rows
 * and columns.
 */
public abstract class PanelTab extends Group
{
  private String key;
  private Object[][] cells;
  private boolean configured;

  protected PanelTab()
  {
  }

  /** Creates the tab's grid of control cells. */
  protected void createControls()
  {
    cells = new Object[getRowCount()][getColumnCount()];
  }

  /** Places the controls; every cell of the grid must have been created. */
  protected void layoutControls()
  {
    assert cells != null;
  }

  /** Finishes setting up the tab; subclasses then give it its key. */
  public void configure()
  {
    configured = true;
  }

  public void setKey(final String key)
  {
    this.key = key;
  }

  protected abstract int getColumnCount();

  protected abstract int getRowCount();

  /** True once the tab is configured, keyed and has its grid of controls. */
  public boolean selfCheck()
  {
    return configured && key != null && cells != null && cells.length == getRowCount()
        && (cells.length == 0 || cells[0].length == getColumnCount());
  }
}
