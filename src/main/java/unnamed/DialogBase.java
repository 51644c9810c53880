package unnamed;

/**
 * Base of the dialogs opened on a device source: the dialog keeps its source and is valid once it
 * has one and its creation has finished.
 */
public abstract class DialogBase extends Component
{
  private DeviceSource source;
  private boolean created;

  protected DialogBase()
  {
  }

  protected void setSource(final DeviceSource source)
  {
    this.source = source;
  }

  /** The source the dialog was opened on. */
  public DeviceSource getDocument()
  {
    return source;
  }

  protected void finishCreate()
  {
    created = true;
  }

  public boolean isValid()
  {
    return created && source != null;
  }

  /** The object that carries out the dialog's actions (its save button): the dialog itself. */
  public Object getHost()
  {
    return this;
  }

  /** Keeps the control's value equal to the parameter's, both ways where both can be set. */
  protected void bindParameter(final Component control, final Listenable parameter)
  {
    bind(control, parameter);
  }
}
