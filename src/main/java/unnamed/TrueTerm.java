package unnamed;

/**
 * The term that matches every item; a conjunction drops it.
 */
public final class TrueTerm implements SearchTerm
{
  private static final TrueTerm INSTANCE = new TrueTerm();

  private TrueTerm()
  {
  }

  public static TrueTerm trueTerm()
  {
    return INSTANCE;
  }

  @Override
  public String toString()
  {
    return "true";
  }
}
