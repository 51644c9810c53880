package unnamed;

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
  private boolean disposed;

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

  public void initialize()
  {
    assert Assertions3.check(!disposed);
    initialized = true;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  public void dispose()
  {
    disposed = true;
    setContent(null);
  }

  public boolean isDisposed()
  {
    return disposed;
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
    assert Assertions3.check(!disposed || getContent() == null);
  }
}
