/*
 * Stores one value per int key in a TreeMap, so values and entrySet run in ascending key order.
 * Put replaces an earlier value instead of adding to a list.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * IntMultiMap kept in key order.
 */
public class IntMultiMapImpl implements IntMultiMap
{
  /**
   * Natural Integer order; each int key is boxed on every call.
   */
  private final Map<Integer, Object> map = new TreeMap<>();

  public IntMultiMapImpl()
  {
  }

  @Override
  public Object get(final int key)
  {
    return map.get(key);
  }

  @Override
  public Object getValue(final int key)
  {
    return get(key);
  }

  @Override
  public Object put(final int key, final Object value)
  {
    // Returns the value it replaced, or null.
    return map.put(key, value);
  }

  @Override
  public boolean contains(final int key)
  {
    return map.containsKey(key);
  }

  @Override
  public boolean containsKey(final int key)
  {
    return contains(key);
  }

  @Override
  public Collection values()
  {
    // A view backed by the map, in key order, so later changes show through it.
    return map.values();
  }

  @Override
  public Collection getValues()
  {
    return values();
  }

  @Override
  public Set<Map.Entry<Integer, Object>> entrySet()
  {
    return map.entrySet();
  }
}
