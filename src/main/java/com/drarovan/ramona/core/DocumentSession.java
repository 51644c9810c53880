package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The session a document is open in: the display it is shown on, and the work it runs later, in
 * order, once the current change is done. Objects are bound to the session of their document.
 */
public class DocumentSession
{
  private static final Map<Object, DocumentSession> sessions = new WeakHashMap<>();

  private final DisplayContext display;
  private final List<Runnable> later = new ArrayList<>();
  private final List<Runnable> deferred = new ArrayList<>();

  public DocumentSession(final DisplayContext display)
  {
    this.display = display;
  }

  /** Makes this the session of the object. */
  public synchronized void bind(final Object object)
  {
    synchronized (sessions) {
      sessions.put(object, this);
    }
  }

  /** The display the object is shown on, or null when it is in no session with a display. */
  public static DisplayContext getDisplayContext(final Object object)
  {
    final DocumentSession session;
    synchronized (sessions) {
      session = sessions.get(object);
    }
    return session == null ? null : session.display;
  }

  /** The session the object is bound to, or null. */
  public static DocumentSession of(final Object object)
  {
    synchronized (sessions) {
      return object == null ? null : sessions.get(object);
    }
  }

  public synchronized void runLater(final Runnable task)
  {
    later.add(task);
  }

  /** Runs the task after the tasks run later. */
  public synchronized void runDeferred(final Runnable task)
  {
    deferred.add(task);
  }

  /** Runs the queued tasks, those run later first. */
  public void flush()
  {
    final List<Runnable> tasks;
    synchronized (this) {
      tasks = new ArrayList<>(later);
      tasks.addAll(deferred);
      later.clear();
      deferred.clear();
    }
    for (final Runnable task : tasks) {
      task.run();
    }
  }
}
