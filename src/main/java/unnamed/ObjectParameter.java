package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A parameter whose value is an object, stored through a binding, with named properties (such as
 * "not_engine") that say how it is handled.
 */
public interface ObjectParameter {

  /** A parameter of owner whose value binding stores. */
  static ObjectParameter create(Object owner, Object binding) {
    final Map<String, Object> properties = new HashMap<>();
    return new ObjectParameter() {
      @Override
      public void put(String key, Object value) {
        properties.put(key, value);
      }

      @Override
      public Object get(String key) {
        return properties.get(key);
      }

      @Override
      public Object getOwner() {
        return owner;
      }

      @Override
      public Object getBinding() {
        return binding;
      }
    };
  }

  void put(String key, Object value);

  Object get(String key);

  Object getOwner();

  Object getBinding();
}
