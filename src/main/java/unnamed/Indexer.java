package unnamed;

/**
 * Finds where sort keys fall in an index, for visitors that compare entries against a key.
 */
public interface Indexer
{
  /** A cursor over the index at position that compares entries against sortKeys. */
  ValueIndexMapper cursorFor(int position, java.util.List sortKeys);
}
