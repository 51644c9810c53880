package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Four margins, left, right, top and bottom, each kept at or below its own limit and each with
 * its own listeners.
 */
public class MarginsState extends Group
{
  int left;
  private int leftLimit = Integer.MAX_VALUE;
  private final List<EventListener> leftListeners = new ArrayList<>();
  int right;
  private int rightLimit = Integer.MAX_VALUE;
  private final List<EventListener> rightListeners = new ArrayList<>();
  int top;
  private int topLimit = Integer.MAX_VALUE;
  private final List<EventListener> topListeners = new ArrayList<>();
  int bottom;
  private int bottomLimit = Integer.MAX_VALUE;
  private final List<EventListener> bottomListeners = new ArrayList<>();

  public MarginsState()
  {
  }

  public int getLeft()
  {
    return left;
  }

  /** Sets the left margin, kept at or below its limit. */
  public void applyLeft(final int value)
  {
    left = Math.min(value, leftLimit);
    fire(leftListeners);
  }

  /** Sets the largest left margin; a larger margin is reduced to it. */
  public void applyLeftLimit(final int limit)
  {
    leftLimit = limit;
    if (left > limit) {
      applyLeft(limit);
    }
  }

  /** Tells listener about changes of the left margin. */
  public void bindLeft(final EventListener listener)
  {
    leftListeners.add(listener);
  }

  /** Stops telling listener about changes of the left margin. */
  public void linkLeft(final EventListener listener)
  {
    leftListeners.remove(listener);
  }

  public int getRight()
  {
    return right;
  }

  /** Sets the right margin, kept at or below its limit. */
  public void applyRight(final int value)
  {
    right = Math.min(value, rightLimit);
    fire(rightListeners);
  }

  /** Sets the largest right margin; a larger margin is reduced to it. */
  public void applyRightLimit(final int limit)
  {
    rightLimit = limit;
    if (right > limit) {
      applyRight(limit);
    }
  }

  /** Tells listener about changes of the right margin. */
  public void bindRight(final EventListener listener)
  {
    rightListeners.add(listener);
  }

  /** Stops telling listener about changes of the right margin. */
  public void linkRight(final EventListener listener)
  {
    rightListeners.remove(listener);
  }

  public int getTop()
  {
    return top;
  }

  /** Sets the top margin, kept at or below its limit. */
  public void applyTop(final int value)
  {
    top = Math.min(value, topLimit);
    fire(topListeners);
  }

  /** Sets the largest top margin; a larger margin is reduced to it. */
  public void applyTopLimit(final int limit)
  {
    topLimit = limit;
    if (top > limit) {
      applyTop(limit);
    }
  }

  /** Tells listener about changes of the top margin. */
  public void bindTop(final EventListener listener)
  {
    topListeners.add(listener);
  }

  /** Stops telling listener about changes of the top margin. */
  public void linkTop(final EventListener listener)
  {
    topListeners.remove(listener);
  }

  public int getBottom()
  {
    return bottom;
  }

  /** Sets the bottom margin, kept at or below its limit. */
  public void applyBottom(final int value)
  {
    bottom = Math.min(value, bottomLimit);
    fire(bottomListeners);
  }

  /** Sets the largest bottom margin; a larger margin is reduced to it. */
  public void applyBottomLimit(final int limit)
  {
    bottomLimit = limit;
    if (bottom > limit) {
      applyBottom(limit);
    }
  }

  /** Tells listener about changes of the bottom margin. */
  public void bindBottom(final EventListener listener)
  {
    bottomListeners.add(listener);
  }

  /** Stops telling listener about changes of the bottom margin. */
  public void linkBottom(final EventListener listener)
  {
    bottomListeners.remove(listener);
  }

  /** The smallest of the four margins, the one all sides have at least. */
  public int getBaseValue()
  {
    return Math.min(Math.min(left, right), Math.min(top, bottom));
  }

  private void fire(final List<EventListener> listeners)
  {
    final ChangedEvent event = new ChangedEvent(this);
    for (final EventListener l : new ArrayList<>(listeners)) {
      l.eventOccurred(event);
    }
  }

  private static final MarginsState DEFAULT = new MarginsState();

  /** The margins a section starts from: none on any side. */
  public static MarginsState getDefault()
  {
    return DEFAULT;
  }
}
