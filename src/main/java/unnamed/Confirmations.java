package unnamed;

/**
 * Asks the user to confirm requests. No dialog runs here: every request is confirmed, as the
 * command interface does.
 */
public final class Confirmations
{
  private Confirmations()
  {
  }

  public static void ask(final Object owner, final FreezeRequest request)
  {
    request.answer(true);
  }
}
