package unnamed;

/**
 * Two owners that an operation works between, such as the source and the target of a transform.
 */
public class OwnerPair {
  public final Object first;
  public final Object second;

  public OwnerPair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
