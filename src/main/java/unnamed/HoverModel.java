package unnamed;

/**
 * What a hover over an icon shows: the key of the hover text and the object it is about.
 */
public class HoverModel
{
  private final Object key;
  private final Object target;

  protected HoverModel(final Object key, final Object target)
  {
    this.key = key;
    this.target = target;
  }

  public static HoverModel create(final Object key, final Object target)
  {
    return new HoverModel(key, target);
  }

  public Object getKey()
  {
    return key;
  }

  public Object getTarget()
  {
    return target;
  }
}
