/*
 * Base for mappers that work inside a ValueContext; subclasses find the first matching index among
 * the accepted entries of a mapping. The static helpers support that: one scans for the first
 * position a filter accepts, and one weighs an index by its distance from a current index.
 */
package unnamed;

public abstract class ValueIndexMapper
{

  protected final ValueContext context;

  protected ValueIndexMapper(ValueContext context)
  {
    assert SearchCoreAssertions.checkSearchCore(context != null);
    this.context = context;
  }

  public ValueContext getContext()
  {
    return context;
  }

  public abstract int firstMatchIndex(int[] mapping, int accepted);

  static int findFirstAccepted(IndexFilter filter, int[] mapping, int accepted)
  {
    // Scans only the first accepted entries and returns the position, not the mapped value; -1
    // when none match or accepted is 0 or less. An accepted count past the array's length throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < accepted; i++)
    {
      if (filter.accepts(mapping[i]))
      {
        return i;
      }
    }
    return -1;
  }

  // A negative index weighs 0; otherwise the weight drops with the distance to current, but never below 1.
  static int computeWeight(int index, int current)
  {
    if (index < 0)
    {
      return 0;
    }
    // Example: index 7 and current 4 give 10 - 3 = 7; index 30 and current 4 give -16, raised to
    // 1.
    int proximity = 10 - Math.abs(index - current);
    return Math.max(1, proximity);
  }

}
