package unnamed;

/**
 * The term that matches no item; a conjunction with it is false as a whole.
 */
public final class FalseTerm implements SearchTerm
{
  private static final FalseTerm INSTANCE = new FalseTerm();

  private FalseTerm()
  {
  }

  public static FalseTerm falseTerm()
  {
    return INSTANCE;
  }

  @Override
  public String toString()
  {
    return "false";
  }
}
