package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Base of the editors of a device: the list the device's items are selected in, the editor's
 * selected state, and the devices it sits in.
 */
public abstract class DeviceEditorBase2 extends Group
{
  private DeviceList deviceContext;
  private boolean selected;
  private int revision;

  protected DeviceEditorBase2()
  {
  }

  /** The list the editor's items are selected in. */
  public DeviceList getDeviceContext()
  {
    return deviceContext;
  }

  public void setDeviceContext(final DeviceList deviceContext)
  {
    this.deviceContext = deviceContext;
    refreshEditor();
  }

  /** The device of the given type the editor sits in, or null. */
  public Object getDeviceOfType(final Class type)
  {
    return findAncestor(type);
  }

  protected EditorType getEditorType()
  {
    return EditorType.defaultType();
  }

  public boolean isSelected()
  {
    return selected;
  }

  public void setSelected(final boolean selected)
  {
    if (this.selected != selected) {
      this.selected = selected;
      onSelectedChanged(selected);
    }
  }

  protected void onSelectedChanged(final boolean selected)
  {
    refreshEditor();
  }

  /** Shows the editor's state anew. */
  protected void refreshEditor()
  {
    revision++;
  }

  public int getRevision()
  {
    return revision;
  }
}
