/*
 * Base for track actions; runPerform runs the onCreate step and is final so subclasses can't
 * replace it.
 */
package unnamed;

public abstract class TrackAction extends ClipTargetBase
{
    protected TrackAction()
    {
    }


    protected final void runPerform()
    {
        this.onCreate();
    }


    public abstract void perform(TrackState contexts, Project prj);

  // Hooks its subclass overrides.

  protected abstract void execute() throws TrackException;
}
