package unnamed;

/**
 * A route of a found device: the port group that one group slot of its profile is assigned to.
 */
public class SlotRoute
{
  private final Assignable target;

  public SlotRoute(final Assignable target)
  {
    this.target = target;
  }

  public Assignable getTarget()
  {
    return target;
  }
}
