package com.drarovan.ramona.core;

import unnamed.DelayedQueue;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

/**
 * Runs timed and deferred work for the objects it schedules: delayed tasks, coalescing queues,
 * and work that must wait until the scheduler is idle. Objects attached to a scheduler are found
 * again through {@link #forObject}; while attached they are live, and their state comes from it.
 */
public class Scheduler
{
   private static final Scheduler DEFAULT = new Scheduler();
   private static final Map<Object, Scheduler> owners = new WeakHashMap<>();

   private final Timer timer = new Timer("Scheduler", true);
   private final Map<Object, Object> instances = new IdentityHashMap<>();
   private final List<Runnable> waiting = new ArrayList<>();
   private int busy;

   /** The scheduler of the application. */
   public static Scheduler get()
   {
      return DEFAULT;
   }

   /** The scheduler the element is attached to, or null while it is not scheduled. */
   public static Scheduler forObject(final ModelElement element)
   {
      synchronized (owners) {
         return owners.get(element);
      }
   }

   public void attach(final Object element)
   {
      synchronized (owners) {
         owners.put(element, this);
      }
   }

   public void detach(final Object element)
   {
      synchronized (owners) {
         if (owners.get(element) == this) {
            owners.remove(element);
         }
      }
   }

   /** Runs the task once after the delay in milliseconds. */
   public void schedule(final Runnable task, final long delayMillis)
   {
      synchronized (this) {
         busy++;
      }
      try {
      timer.schedule(new TimerTask() {
         @Override
         public void run()
         {
            try {
               task.run();
            } finally {
               finished();
            }
         }
      }, Math.max(0L, delayMillis));
      } catch (final RuntimeException e) {
         finished();
         throw e;
      }
   }

   /** A queue that runs only the last task posted within the delay. */
   public DelayedQueue createDelayedQueue(final long delayMillis)
   {
      return new DelayedQueue(timer, delayMillis);
   }

   /** Records the instance that stands for the original while this scheduler runs it. */
   public void register(final Object original, final Object instance)
   {
      synchronized (instances) {
         instances.put(original, instance);
      }
   }

   /** The instance registered for the object, or the object itself. */
   public Object resolve(final Object object)
   {
      synchronized (instances) {
         final Object instance = instances.get(object);
         return instance != null ? instance : object;
      }
   }

   public synchronized boolean isIdle()
   {
      return busy == 0;
   }

   /** Runs the task now when idle, otherwise once the scheduled work has finished. */
   public void runWhenReady(final Runnable task)
   {
      synchronized (this) {
         if (busy > 0) {
            waiting.add(task);
            return;
         }
      }
      task.run();
   }

   private void finished()
   {
      final List<Runnable> ready;
      synchronized (this) {
         busy--;
         if (busy > 0 || waiting.isEmpty()) {
            return;
         }
         ready = new ArrayList<>(waiting);
         waiting.clear();
      }
      for (final Runnable task : ready) {
         task.run();
      }
   }
}
