/*
 * Holds two immutable ints in a Tuple of a given type, read by position.
 */
package unnamed;

import com.drarovan.ramona.core.Tuple;

public class IntPairRecord extends Tuple {
  private final int first;
  private final int second;

  public IntPairRecord(TupleType type, int first, int second) {
    super(type);
    this.first = first;
    this.second = second;
  }

  /**
   * Reports the element count, 2, not the value of the first field.
   */
  @Override
  public int first() {
    return 2;
  }

  @Override
  public Object getValue(int index) {
    assert index >= 0 && index < this.first();

    // Index 0 gives first and 1 gives second, boxed as Integer; any other index throws
    // IllegalStateException.
    switch (index) {
      case 0:
        return this.first;
      case 1:
        return this.second;
      default:
        throw new IllegalStateException();
    }
  }
}
