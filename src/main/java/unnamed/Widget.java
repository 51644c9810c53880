package unnamed;

/** A timeline base that the widget classes describe; the root of the widget kinds. */
public abstract class Widget extends AbstractTimelineBase
{
  protected Widget()
  {
  }
}
