package unnamed;

/**
 * A list of float values.
 */
public interface FloatValues {

  void add(float value);

  float get(int index);

  int size();

  void clear();
}
