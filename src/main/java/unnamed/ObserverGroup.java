/*
 * Holds observers in insertion order; duplicates are kept, and removeObserver drops only the first
 * equal entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Track observers that are told together.
 */
public class ObserverGroup
{
  private final List observers = new ArrayList();

  /**
   * Returns the live list, not a copy.
   */
  public List getObservers()
  {
    return observers;
  }

  public void addObserver(final Object observer)
  {
    observers.add(observer);
  }

  public void removeObserver(final Object observer)
  {
    observers.remove(observer);
  }
}
