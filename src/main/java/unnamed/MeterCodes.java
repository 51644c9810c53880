package unnamed;

/**
 * Codes of time signatures as clips store them: numerator times 256 plus denominator. A loop
 * stores the same code.
 */
public final class MeterCodes
{
  private MeterCodes()
  {
  }

  /** The code of 4/4. */
  public static int defaultCode()
  {
    return 4 * 256 + 4;
  }

  /** The loop meter code for a clip meter code. */
  public static int loopCodeFor(final int meter)
  {
    return meter;
  }
}
