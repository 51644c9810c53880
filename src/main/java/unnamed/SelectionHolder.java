package unnamed;

import java.util.UUID;

import com.drarovan.flt.document.core.master.device.SelectionTarget;

/**
 * Holds what a device has selected. The holder of the device selection in focus is the current
 * one; its id is the id of the selected device.
 */
public class SelectionHolder
{
  private static final SelectionHolder current = new SelectionHolder();

  private SelectionItem selection;

  public SelectionHolder()
  {
  }

  /** The holder of the selection in focus. */
  public static SelectionHolder current()
  {
    return current;
  }

  public SelectionItem getSelection()
  {
    return selection;
  }

  public void setSelection(final SelectionItem selection)
  {
    this.selection = selection;
  }

  /** The selected item as a target, or null when it is none. */
  public SelectionTarget getTarget()
  {
    final Object source = selection == null ? null : selection.getSource();
    return source instanceof SelectionTarget ? (SelectionTarget) source : null;
  }

  /** The id of the selected device, or null when no device is selected. */
  public UUID getId()
  {
    final Object source = selection == null ? null : selection.getSource();
    return source instanceof DriverDefinition ? ((DriverDefinition) source).getUuid() : null;
  }
}
