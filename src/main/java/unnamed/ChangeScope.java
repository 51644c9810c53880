package unnamed;

/**
 * The nesting of changes to a document model: a change entered at a level and exited again. Work
 * done between enter and exit belongs to one change.
 */
public class ChangeScope
{
  private int depth;

  /** How many changes are open. */
  public int depth()
  {
    return depth;
  }

  /** Opens a change one level below the given level. */
  public void enter(final int level)
  {
    depth = level + 1;
  }

  /** Closes the innermost open change. */
  public void exit()
  {
    if (depth > 0) {
      depth--;
    }
  }
}
