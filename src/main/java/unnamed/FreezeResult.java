package unnamed;

/**
 * The answer to a freeze request: whether the track is frozen.
 */
public class FreezeResult
{
  private final boolean confirmed;

  public FreezeResult(final boolean confirmed)
  {
    this.confirmed = confirmed;
  }

  public boolean isConfirmed()
  {
    return confirmed;
  }
}
