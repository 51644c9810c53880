package unnamed;

/**
 * Keeps views for components, one per key: attach shows a view, detach disposes it. An
 * application-wide view manager is also the default context of the application's actions.
 */
public abstract class ViewManagerBase implements ActionContext
{
  public abstract void attach(Component e, ViewKey key);

  public abstract void detach(ViewKey key);

  /** The project the application works on, when its document is a project. */
  @Override
  public Project getProject()
  {
    final Object app = com.drarovan.flt.app.StudioApplication.getInstance();
    final Object document = app instanceof DocumentHost ? ((DocumentHost) app).getDocument() : null;
    return document instanceof Project ? (Project) document : null;
  }

  /** An application-wide action targets the application itself. */
  @Override
  public Object getTarget()
  {
    return com.drarovan.flt.app.StudioApplication.getInstance();
  }
}
