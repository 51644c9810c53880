package unnamed;

/**
 * A set of int values in the order they were first put.
 */
public interface IntValues {

  /** Adds the value after the others (containsKey tells whether it is there already). */
  void put(int value);

  boolean containsKey(int value);

  int get(int index);

  int size();

  void clear();
}
