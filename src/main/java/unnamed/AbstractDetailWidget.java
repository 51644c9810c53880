package unnamed;

/**
 * Base of the widgets that show the details of the selection: the context they are built in and
 * the content they make for a selection.
 */
public abstract class AbstractDetailWidget extends Component
{
  private WidgetContext context;
  private boolean setUp;

  protected AbstractDetailWidget()
  {
  }

  protected void initBase(final WidgetContext context)
  {
    this.context = context;
  }

  /** Sets the widget up once its base is ready. */
  protected void setupWidget()
  {
    setUp = true;
  }

  public boolean isSetUp()
  {
    return setUp;
  }

  public WidgetContext getWidgetContext()
  {
    return context;
  }

  public abstract ContentView createContent(ProjectManager detailSelectionContext);
}
