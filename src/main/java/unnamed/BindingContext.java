package unnamed;

/**
 * A context that key and action bindings can be limited to, such as an operating system. A
 * context may have parent contexts; a binding for a parent applies in each of its children.
 */
public class BindingContext
{
  private final String id;
  private final BindingContext[] parents;

  public BindingContext(final String id, final BindingContext... parents)
  {
    this.id = id;
    this.parents = parents != null ? parents.clone() : new BindingContext[0];
  }

  public BindingContext(final String id)
  {
    this(id, new BindingContext[0]);
  }

  public String getId()
  {
    return id;
  }

  public BindingContext[] getParents()
  {
    return parents.clone();
  }

  /** True when the given context is a parent of this one, directly or through another parent. */
  public boolean isChildOf(final BindingContext context)
  {
    for (BindingContext parent : parents) {
      if (parent.equals(context) || parent.isChildOf(context)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString()
  {
    return id;
  }
}
