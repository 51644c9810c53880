package unnamed;

/**
 * Holds references to values, and points them at the copies when the values are copied.
 */
public interface ReferenceHolder {

  void replace(Value original, Value copy);
}
