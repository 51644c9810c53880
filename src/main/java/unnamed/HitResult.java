package unnamed;

/**
 * A list entry of a nested device chain, found by hit tests: it stands for one chain of the
 * selection and carries that entry's selection, selection-focus and cursor flags.
 */
public class HitResult extends AbstractTimelineBase
{
  boolean selected;
  boolean selectionFocused;
  boolean cursor;
  NestedDeviceChain nestedChain;
  /** The slot index that the entry's actions last chose. */
  final IntegerSetting slot = new IntegerSetting(0);
  private final java.util.List<EventListener> selectedListeners = new java.util.ArrayList<EventListener>();
  private final java.util.List<EventListener> focusListeners = new java.util.ArrayList<EventListener>();
  private final java.util.List<EventListener> cursorListeners = new java.util.ArrayList<EventListener>();

  /** A new entry, which hit tests find (it registers as a hit target). */
  public HitResult()
  {
    HitLocator.register(this);
  }

  public NestedDeviceChain getNestedChain()
  {
    return nestedChain;
  }

  /** The item made for the chain hit last, kept so that the same hit gives the same item. */
  private SelectionItem item;
  private NestedDeviceChain itemChain;

  /**
   * The item the hit shows: this widget with its nested chain as the source, whose entry is the
   * chain's name; null when the hit is on no chain.
   */
  public SelectionItem getItem()
  {
    final NestedDeviceChain chain = nestedChain;
    if (chain == null) {
      return null;
    }
    if (item == null || itemChain != chain) {
      itemChain = chain;
      item = new SelectionItem(this, consumer -> consumer.add(null, chain.getName()));
    }
    return item;
  }

  /** The chain that was hit. */
  public Object getTarget()
  {
    return nestedChain;
  }

  public boolean isSelected()
  {
    return selected;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  /** Sets the flag and tells the listeners bound to it when it changed. */
  public void applySelected(boolean selected)
  {
    if (this.selected != selected) {
      this.selected = selected;
      fire(selectedListeners, selected);
    }
  }

  public boolean isSelectionFocused()
  {
    return selectionFocused;
  }

  public void setSelectionFocused(boolean selectionFocused)
  {
    this.selectionFocused = selectionFocused;
  }

  public void applySelectionFocused(boolean focused)
  {
    if (this.selectionFocused != focused) {
      this.selectionFocused = focused;
      fire(focusListeners, focused);
    }
  }

  public boolean isCursor()
  {
    return cursor;
  }

  public void setCursor(boolean cursor)
  {
    this.cursor = cursor;
  }

  public void applyCursor(boolean cursor)
  {
    if (this.cursor != cursor) {
      this.cursor = cursor;
      fire(cursorListeners, cursor);
    }
  }

  public void bindSelected(EventListener listener)
  {
    selectedListeners.add(listener);
  }

  public void unbindSelected(EventListener listener)
  {
    selectedListeners.remove(listener);
  }

  public void bindSelectionFocused(EventListener listener)
  {
    focusListeners.add(listener);
  }

  public void unbindSelectionFocused(EventListener listener)
  {
    focusListeners.remove(listener);
  }

  public void bindCursor(EventListener listener)
  {
    cursorListeners.add(listener);
  }

  public void unbindCursor(EventListener listener)
  {
    cursorListeners.remove(listener);
  }

  private static void fire(java.util.List<EventListener> listeners, boolean value)
  {
    for (EventListener l : new java.util.ArrayList<EventListener>(listeners)) {
      l.eventOccurred(Boolean.valueOf(value));
    }
  }

  /** The entry that stands for one chain of the selection. */
  public static HitResult wrap(final NestedDeviceChain item)
  {
    final HitResult result = new HitResult();
    result.nestedChain = item;
    return result;
  }
}
