package unnamed;

/** A container widget that the user operates. */
public abstract class ControlWidget extends ContainerWidget
{
  protected ControlWidget()
  {
  }
}
