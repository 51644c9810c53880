package com.drarovan.ramona.core;

import java.util.HashMap;
import java.util.Map;

import unnamed.ChangeSupport;
import unnamed.Listenable;

/**
 * Settings kept by key; listeners are told each change with the new and old value.
 */
public class PreferenceStore extends ChangeSupport implements Listenable
{
   private final Map<String, Object> values = new HashMap<>();

   public Object get(final String key)
   {
      return values.get(key);
   }

   public Object get(final String key, final Object defaultValue)
   {
      return values.getOrDefault(key, defaultValue);
   }

   public void set(final String key, final Object value)
   {
      final Object old = values.put(key, value);
      if (value == null ? old != null : !value.equals(old)) {
         fireValueChanged(this, value, old);
      }
   }
}
