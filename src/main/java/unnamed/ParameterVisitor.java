package unnamed;

/**
 * Walks the parameters of one owner (a device) for whoever it is handed to.
 */
public class ParameterVisitor
{
  protected ParameterVisitor()
  {
  }

  public static ParameterVisitor create()
  {
    return new ParameterVisitor();
  }

  public Object getOwner()
  {
    return owner;
  }

  public void setOwner(final Object owner)
  {
    this.owner = owner;
  }

  private Object owner;
}
