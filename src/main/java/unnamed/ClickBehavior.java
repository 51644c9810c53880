package unnamed;

/** The behaviour of a button that fires its action when it is released over it after a press. */
public final class ClickBehavior implements Behavior
{
  private static final ClickBehavior INSTANCE = new ClickBehavior();

  private ClickBehavior()
  {
  }

  public static ClickBehavior instance()
  {
    return INSTANCE;
  }

  @Override
  public String toString()
  {
    return "click";
  }
}
