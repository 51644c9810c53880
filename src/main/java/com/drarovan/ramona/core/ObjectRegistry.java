package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

/**
 * The live objects of the model that are registered (projects, devices): registration keeps no
 * object alive. The registered objects of a type below an object can be listed.
 */
public final class ObjectRegistry
{
  private static final Map<Object, Boolean> OBJECTS = Collections.synchronizedMap(new WeakHashMap<>());

  private ObjectRegistry()
  {
  }

  public static void register(final Object object)
  {
    OBJECTS.put(object, Boolean.TRUE);
  }

  public static void unregister(final Object object)
  {
    OBJECTS.remove(object);
  }

  /**
   * The registered objects of the type that are the root or lie below it, and that the filter
   * (when not null) accepts.
   */
  public static <T> List<T> create(final Object root, final Class<T> type, final Predicate<? super T> filter)
  {
    final List<Object> objects;
    synchronized (OBJECTS)
    {
      objects = new ArrayList<>(OBJECTS.keySet());
    }
    final List<T> result = new ArrayList<>();
    for (final Object object : objects)
    {
      if (type.isInstance(object) && isBelow(object, root))
      {
        final T typed = type.cast(object);
        if (filter == null || filter.test(typed))
        {
          result.add(typed);
        }
      }
    }
    return result;
  }

  private static boolean isBelow(final Object object, final Object root)
  {
    if (root == null || object == root)
    {
      return true;
    }
    if (!(object instanceof Group))
    {
      return false;
    }
    for (Group g = ((Group) object).getParent(); g != null; g = g.getParent())
    {
      if (g == root)
      {
        return true;
      }
    }
    return false;
  }
}
