/*
 * Walks the items between a start and an end position, forward or backward, returning each one as
 * a NoteItem. The constructor finds the bounds once through EventUtils: first comes from start,
 * and last comes from end, searched from first onward. Iteration then steps an index between these
 * bounds. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class RangeIterator
  implements Iterator
{
  public static RangeIterator forward(List items, boolean sorted, double start, double end)
  {
    return new RangeIterator(items, sorted, start, end, false);
  }

  public static RangeIterator backward(List items, boolean sorted, double start, double end)
  {
    return new RangeIterator(items, sorted, start, end, true);
  }

  private RangeIterator(List items, boolean sorted, double start, double end, boolean descending)
  {
    assert (Checks.isTrue(items != null));
    this.items = items;
    this.start = start;
    this.end = end;
    this.descending = descending;
    // An empty list sets every index to -1, which hasNext treats as having no elements.
    if (this.items.isEmpty()) {
      this.first = -1;
      this.last = -1;
      this.current = -1;
    }
    else {
      this.first = EventUtils.findFirstIndex(this.items, this.start, sorted);
      this.last = EventUtils.findLastIndex(this.items, this.end, this.first, sorted);
      this.current = (this.descending ? this.last : this.first);
    }
  }

  @Override
  public boolean hasNext()
  {
    if (this.current == -1) {
      return false;
    }
    // With first 2 and last 4, forward iteration yields 2, 3, 4 and backward iteration yields 4,
    // 3, 2.
    return this.descending ? this.current >= this.first : this.current <= this.last;
  }

  public NoteItem nextItem()
  {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    NoteItem result = (NoteItem)this.items.get(this.current);
    if (this.descending) {
      this.current -= 1;
    }
    else {
      this.current += 1;
    }
    return result;
  }

  @Override
  public void remove()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object next() {
    return nextItem();
  }

  private final double start;
  private final double end;
  private final List items;
  private int first;
  private int last;
  private int current;
  private final boolean descending;
}
