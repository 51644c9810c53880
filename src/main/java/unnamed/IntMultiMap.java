package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A map from int keys to objects.
 */
public interface IntMultiMap
{
  /** The value stored under key, or null. */
  Object get(int key);

  Object getValue(int key);

  /** Stores value under key and returns the value it replaces, or null. */
  Object put(int key, Object value);

  boolean contains(int key);

  boolean containsKey(int key);

  Collection values();

  Collection getValues();

  Set<Map.Entry<Integer, Object>> entrySet();
}
