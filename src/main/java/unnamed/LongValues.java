package unnamed;

/**
 * A list of long values.
 */
public interface LongValues {

  void add(long value);

  long get(int index);

  int size();

  void clear();
}
