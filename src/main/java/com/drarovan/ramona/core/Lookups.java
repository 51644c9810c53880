package com.drarovan.ramona.core;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One lock guard per processor host: an edit takes the locks it needs, and is refused while
 * another edit of the same host holds any of them.
 */
public final class Lookups
{
   private static final Map guards = new WeakHashMap();

   private Lookups()
   {
   }

   public static synchronized Lookup lookup(final Object host)
   {
      Lookup guard = (Lookup) guards.get(host);
      if (guard == null)
      {
         guard = new Lookup()
         {
            private final Set held = new HashSet();
            private final Set mine = new HashSet();

            @Override
            public synchronized boolean tryBegin(final String title, final Set locks)
            {
               for (final Object lock : locks)
               {
                  if (held.contains(lock))
                  {
                     return false;
                  }
               }
               held.addAll(locks);
               mine.clear();
               mine.addAll(locks);
               return true;
            }

            @Override
            public synchronized void end()
            {
               held.removeAll(mine);
               mine.clear();
            }
         };
         guards.put(host, guard);
      }
      return guard;
   }
}
