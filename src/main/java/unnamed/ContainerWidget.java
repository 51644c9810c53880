package unnamed;

/** A widget that holds other widgets. */
public abstract class ContainerWidget extends Widget
{
  protected ContainerWidget()
  {
  }
}
