package unnamed;

/** A container widget that shows a model object. */
public abstract class ModelWidget extends ContainerWidget
{
  protected ModelWidget()
  {
  }
}
