package unnamed;

/**
 * A unit of work on one track, run once by whoever schedules it. By default running it lays out
 * its items at its index; a task applied to a view state keeps that state and project.
 */
public abstract class TaskBase extends com.drarovan.ramona.core.Group implements Runnable
{
  /** The track the task works on. */
  protected final Object track;
  private final int index;
  private ViewState viewState;
  private Project project;

  protected TaskBase()
  {
    this(null, -1);
  }

  protected TaskBase(final Object track)
  {
    this(track, -1);
  }

  protected TaskBase(final Object track, final int index)
  {
    this.track = track;
    this.index = index;
  }

  public Object getTrack()
  {
    return track;
  }

  public int getIndex()
  {
    return index;
  }

  public ViewState getViewState()
  {
    return viewState;
  }

  public Project getProject()
  {
    return project;
  }

  /** Keeps the view state and project the task works in. */
  protected void apply(final ViewState viewState, final Project project)
  {
    this.viewState = viewState;
    this.project = project;
  }

  /** Runs the task again in the state applied last. */
  protected void refresh()
  {
    run();
  }

  @Override
  public void run()
  {
    layoutItems();
  }

  /** Lays out the task's items; the base task has none. */
  protected void layoutItems()
  {
  }
}
