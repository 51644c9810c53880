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
    final java.util.List<com.drarovan.ramona.core.Group> targets = new java.util.ArrayList<>();
    final Object[] value = new Object[1];
    return new ObjectParameter() {
      @Override
      public void setTargets(java.util.Collection<? extends com.drarovan.ramona.core.Group> groups) {
        targets.clear();
        targets.addAll(groups);
        refresh();
      }

      /** The value the binding loads from the targets when they all agree, else null. */
      @Override
      public void refresh() {
        Object common = null;
        for (int i = 0; i < targets.size(); i++) {
          final Object v = ((ObjectStore) binding).load(targets.get(i));
          if (i == 0) {
            common = v;
          } else if (!java.util.Objects.equals(common, v)) {
            common = null;
            break;
          }
        }
        value[0] = common;
      }

      @Override
      public Object getValue() {
        return value[0];
      }

      @Override
      public void setValue(Object newValue) {
        for (final com.drarovan.ramona.core.Group target : targets) {
          ((ObjectStore) binding).store(target, newValue);
        }
        refresh();
      }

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

  /** The groups whose value the binding (an ObjectStore) loads and stores. */
  void setTargets(java.util.Collection<? extends com.drarovan.ramona.core.Group> groups);

  void refresh();

  Object getValue();

  void setValue(Object value);

  void put(String key, Object value);

  Object get(String key);

  Object getOwner();

  Object getBinding();
}
