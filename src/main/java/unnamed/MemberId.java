package unnamed;

/**
 * Names one member of a model type: a child list, a property, an event or an operation. Ids are
 * handed out in creation order, so two members never share one.
 */
public final class MemberId
{
  private static int lastId;

  private final String name;
  private final int id;

  public MemberId(final String name)
  {
    synchronized (MemberId.class) {
      this.id = ++lastId;
    }
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  @Override
  public String toString()
  {
    return name;
  }
}
