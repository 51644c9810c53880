package unnamed;

/**
 * A request for an audio bounce made by a test, known by its id.
 */
public class BounceRequest
{
  private final Object id;

  public BounceRequest(final Object id)
  {
    this.id = id;
  }

  public Object getId()
  {
    return id;
  }
}
