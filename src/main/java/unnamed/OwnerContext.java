package unnamed;

import com.drarovan.ramona.core.ProjectContext;

/**
 * The context an owner gives the objects it holds: the keys their value and display text are
 * bound, logged and announced under.
 */
public abstract class OwnerContext extends TextContext implements OwnerContextBase, ProjectContext
{
  private final AtomObserver valueKey;
  private final AtomObserver displayKey;

  protected OwnerContext(final String name, final int id)
  {
    super(name, id);
    valueKey = new AtomObserver("value", 1, this, null, new Object[0], false);
    displayKey = new AtomObserver("display", 2, this, null, new Object[0], false);
  }

  public AtomObserver getValueKey()
  {
    return valueKey;
  }

  public AtomObserver getDisplayKey()
  {
    return displayKey;
  }
}
