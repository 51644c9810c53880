package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The automation of one target in the arrangement of a track: the locator of the target, the
 * time unit its points are in, and the points themselves.
 */
public class ArrangerAutomation extends Group
{
  private final Locator locator;
  private final TimeUnitFormat timeUnit;
  private TimeSpanElement points;

  protected ArrangerAutomation(final Locator locator, final TimeUnitFormat timeUnit)
  {
    this.locator = locator;
    this.timeUnit = timeUnit;
  }

  public static ArrangerAutomation create(final Locator locator, final TimeUnitFormat timeUnit)
  {
    return new ArrangerAutomation(locator, timeUnit);
  }

  /**
   * The automation's points, as the element the target locator's factory makes (made when first
   * asked): conversions read points from it and write converted points into it.
   */
  public TimeSpanElement asCopy()
  {
    if (points == null) {
      points = locator.getFactory().createElement(PositionMode.ABSOLUTE, timeUnit);
    }
    return points;
  }
}
