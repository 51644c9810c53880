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
  /** Whether the contents of the cursor's device chain are shown. */
  boolean showCursorChainContents;
  /** The device chain the editor has selected. */
  Group selection;
  private final ChangeSupport listeners = new ChangeSupport();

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

  public boolean isCursorChainVisible()
  {
    return showCursorChainContents;
  }

  /** Records the change for undo, then shows or hides the cursor chain's contents. */
  public void setCursorChainVisible(final boolean visible)
  {
    final com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.forObject(this);
    if (recorder != null) {
      recorder.record(new com.drarovan.ramona.core.Reference(this, "show_cursor_chain_contents"), Boolean.valueOf(visible));
    }
    setCursorChainContentsShown(visible);
    if (recorder != null) {
      recorder.commit();
    }
  }

  /** Shows or hides the cursor chain's contents and tells the listeners when it changed. */
  public void setCursorChainContentsShown(final boolean shown)
  {
    final boolean old = showCursorChainContents;
    if (old != shown) {
      showCursorChainContents = shown;
      listeners.fireValueChanged(this, Boolean.valueOf(shown), Boolean.valueOf(old));
    }
  }

  public void addListener(final EventListener listener)
  {
    listeners.addListener(listener);
  }

  public void removeListener(final EventListener listener)
  {
    listeners.removeListener(listener);
  }

  public Group getSelection()
  {
    return selection;
  }
}
