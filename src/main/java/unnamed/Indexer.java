package unnamed;

/**
 * Finds where sort keys fall in an index, for visitors that compare entries against a key.
 */
public interface Indexer
{
  /** A cursor over the index at position that compares entries against sortKeys. */
  ValueIndexMapper cursorFor(int position, java.util.List sortKeys);

  /** The score of the words at the cursor: how many of the sort keys they match. */
  int compare(ValueIndexMapper cursor);
}
