package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Scrollable pane that holds one content component, and the base of the timeline widgets: it
 * tracks whether it has been initialised and disposed, and hands itself out under its editor
 * views.
 */
public class AbstractTimelineBase extends EditorBounds
{
  private boolean opaque = true;
  private boolean initialized;
  private boolean active = true;
  private boolean locked;
  private Group parentGroup;
  private Group childGroup;
  private Group ownerGroup;
  private final List<EventListener> activeListeners = new ArrayList<EventListener>();
  private final List<EventListener> visibleListeners = new ArrayList<EventListener>();
  private final List<EventListener> lockedListeners = new ArrayList<EventListener>();

  protected AbstractTimelineBase()
  {
  }

  public static AbstractTimelineBase create()
  {
    AbstractTimelineBase pane = new AbstractTimelineBase();
    pane.initialize();
    return pane;
  }

  public static AbstractTimelineBase newDefault()
  {
    return create();
  }

  public boolean isOpaque()
  {
    return opaque;
  }

  public void setOpaque(boolean opaque)
  {
    this.opaque = opaque;
    repaint();
  }

  public boolean isActive()
  {
    return active;
  }

  public void setActive(boolean active)
  {
    if (this.active != active) {
      this.active = active;
      fire(activeListeners, active);
    }
  }

  public boolean isLocked()
  {
    return locked;
  }

  public void setLocked(boolean locked)
  {
    if (this.locked != locked) {
      this.locked = locked;
      fire(lockedListeners, locked);
    }
  }

  @Override
  public void setVisible(boolean visible)
  {
    boolean changed = visible != isVisible();
    super.setVisible(visible);
    if (changed) {
      fire(visibleListeners, visible);
    }
  }

  public void bindActive(EventListener listener)
  {
    activeListeners.add(listener);
  }

  public void unbindActive(EventListener listener)
  {
    activeListeners.remove(listener);
  }

  public void bindVisible(EventListener listener)
  {
    visibleListeners.add(listener);
  }

  public void unbindVisible(EventListener listener)
  {
    visibleListeners.remove(listener);
  }

  public void bindLocked(EventListener listener)
  {
    lockedListeners.add(listener);
  }

  public void unbindLocked(EventListener listener)
  {
    lockedListeners.remove(listener);
  }

  private static void fire(List<EventListener> listeners, boolean value)
  {
    for (EventListener l : new ArrayList<EventListener>(listeners)) {
      l.eventOccurred(Boolean.valueOf(value));
    }
  }

  /** The group that holds this widget's content (property 7598). */
  public Group getParentGroup()
  {
    return parentGroup;
  }

  public void setParentGroup(Group group)
  {
    this.parentGroup = group;
  }

  /** The group of the widget's children (property 7605). */
  public Group getChildGroup()
  {
    return childGroup;
  }

  public void setChildGroup(Group group)
  {
    this.childGroup = group;
  }

  /** The group that owns the widget (property 7661). */
  public Group getOwnerGroup()
  {
    return ownerGroup;
  }

  public void setOwnerGroup(Group group)
  {
    this.ownerGroup = group;
  }

  public void initialize()
  {
    assert Assertions3.check(!isDisposed());
    initialized = true;
    onInit();
  }

  /** Initialised and not yet disposed. */
  public boolean isReady()
  {
    return initialized && !isDisposed();
  }

  /** Called once the base is initialised; subclasses bind what they need here. */
  public void onInit()
  {
  }

  /** Called when the base is disposed, before its content is dropped. */
  public void onDispose()
  {
  }

  /** Drops the state computed from the model (such as an expression context) so it is rebuilt. */
  protected void clearContext()
  {
  }

  public void validateInvariants() throws InvariantFailedException
  {
    checkInvariants();
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  @Override
  public void dispose()
  {
    onDispose();
    setContent(null);
    super.dispose();
  }

  public void validate() throws InvariantFailedException
  {
    checkInvariants();
  }

  public AbstractTimelineBase getEditorState()
  {
    return this;
  }

  public EditorBounds getEditorBounds()
  {
    return this;
  }

  public Component getEditorInput()
  {
    return this;
  }

  public Group getEditorTheme()
  {
    return this;
  }

  @Override
  public void checkInvariants() throws InvariantFailedException
  {
    super.checkInvariants();
    assert Assertions3.check(!isDisposed() || getContent() == null);
  }
}
