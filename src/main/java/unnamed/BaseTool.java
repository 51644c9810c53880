package unnamed;

/**
 * Base of the editor tools: a tool is active or not, works on the item under the pointer and on
 * its target, and gives the action that a click runs. Tools are ordered by their tool order.
 */
public abstract class BaseTool extends AbstractTimelineBase implements WidgetModel
{

  // The tool's flags (recording, auxiliary, and three options), each with the listeners told when it is set.
  protected boolean recording;
  protected boolean auxiliaryFlag;
  private boolean primaryOption;
  private boolean secondaryOption;
  private boolean tertiaryOption;
  private final java.util.Map<String, java.util.List<EventListener>> flagListeners = new java.util.HashMap<>();

  public boolean isRecording()
  {
    return recording;
  }

  public void setRecording(final boolean recording)
  {
    applyRecording(recording);
    fireFlag("recording");
  }

  /** Takes the recording flag as its binding gives it, without telling the listeners back. */
  public void applyRecording(final boolean recording)
  {
    this.recording = recording;
    repaint();
  }

  public boolean hasAuxiliaryFlag()
  {
    return auxiliaryFlag;
  }

  public boolean isPrimaryOption()
  {
    return primaryOption;
  }

  public void setPrimaryOption(final boolean option)
  {
    primaryOption = option;
    fireFlag("primaryOption");
  }

  public boolean isSecondaryOption()
  {
    return secondaryOption;
  }

  public boolean isTertiaryOption()
  {
    return tertiaryOption;
  }

  public void setTertiaryOption(final boolean option)
  {
    tertiaryOption = option;
    fireFlag("tertiaryOption");
  }

  public void addRecordingListener(final EventListener listener)
  {
    flagListeners("recording").add(listener);
  }

  public void removeRecordingListener(final EventListener listener)
  {
    flagListeners("recording").remove(listener);
  }

  public void addPrimaryOptionListener(final EventListener listener)
  {
    flagListeners("primaryOption").add(listener);
  }

  public void removePrimaryOptionListener(final EventListener listener)
  {
    flagListeners("primaryOption").remove(listener);
  }

  public void addSecondaryOptionListener(final EventListener listener)
  {
    flagListeners("secondaryOption").add(listener);
  }

  public void removeSecondaryOptionListener(final EventListener listener)
  {
    flagListeners("secondaryOption").remove(listener);
  }

  public void addTertiaryOptionListener(final EventListener listener)
  {
    flagListeners("tertiaryOption").add(listener);
  }

  public void removeTertiaryOptionListener(final EventListener listener)
  {
    flagListeners("tertiaryOption").remove(listener);
  }

  private java.util.List<EventListener> flagListeners(final String flag)
  {
    return flagListeners.computeIfAbsent(flag, key -> new java.util.ArrayList<>());
  }

  private void fireFlag(final String flag)
  {
    for (final EventListener listener : new java.util.ArrayList<>(flagListeners(flag))) {
      listener.eventOccurred(this);
    }
    repaint();
  }

  private boolean active;
  private Object hoveredItem;
  private Object target;

  protected BaseTool()
  {
  }

  public boolean isActive()
  {
    return active;
  }

  public void setActive(final boolean active)
  {
    this.active = active;
  }

  /** Shows the tool's current state again. */
  public void refresh()
  {
    repaint();
  }

  public Object getHoveredItem()
  {
    return hoveredItem;
  }

  public void setHoveredItem(final Object item)
  {
    if (item != hoveredItem) {
      hoveredItem = item;
      refresh();
    }
  }

  public Object getTarget()
  {
    return target;
  }

  public void setTarget(final Object target)
  {
    this.target = target;
  }

  /** The nearest enclosing component of the given controller type. */
  public Object findController(final Class type)
  {
    return findAncestor(type);
  }

  /** The application the tool runs in. */
  public com.drarovan.flt.app.StudioApplication getApplication()
  {
    return com.drarovan.flt.app.StudioApplication.getInstance();
  }

  /** The document view of the document view controller the tool works in. */
  protected AbstractDocumentView getProjectView()
  {
    return ((DocumentViewController) findController(DocumentViewController.class)).getProjectView();
  }

  protected abstract ClipEditorModel getEditorModel();

  protected abstract ClipPanelHost resolvePanelHost(DocumentViewController controller);

  /** The action a click at the given point runs, or null when the click does nothing. */
  protected abstract NamedConsumerWidget createClickAction(double x, double y, InputModifiers modifiers);

  protected abstract void showClipPanel();

  protected abstract void paintContent(Surface surface, double x, double y);

  protected abstract int getToolOrder();
}
