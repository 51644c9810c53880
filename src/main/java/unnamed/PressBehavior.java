package unnamed;

/** The behaviour of a button that fires its action when it is pressed. */
public final class PressBehavior implements Behavior
{
  private static final PressBehavior INSTANCE = new PressBehavior();

  private PressBehavior()
  {
  }

  public static PressBehavior instance()
  {
    return INSTANCE;
  }

  @Override
  public String toString()
  {
    return "press";
  }
}
