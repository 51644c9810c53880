package unnamed;

/**
 * The table of the application's actions by name: an action made under a name is found by it.
 */
public final class ActionTable
{
  /** The action made under the name, or null when none was made. */
  public Action findAction(final String name)
  {
    return ToggleWindowAction.forId(name);
  }
}
