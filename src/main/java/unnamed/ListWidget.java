/*
 * Holds the settings of a list of rows: setItems stores the items and repaints, buildRow builds
 * one row on demand from the item builder, and select stores a single selected object and reports
 * it to each selection listener. The remaining setters only store their value, and the simple flag
 * is fixed at construction by create or createSimple.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of rows: the items it shows and how each row is built, its row height and spacing, an
 * optional header, and its selection, whose changes listeners hear.
 */
public class ListWidget extends com.drarovan.flt.widget.core.timeline.EditorState
{
  private final List<EventListener> selectionListeners = new ArrayList<>();
  private final List<Object> listeners = new ArrayList<>();
  /**
   * Never null: it starts empty and setItems turns null into an empty list, so getItems always
   * returns a list.
   */
  private List items = Collections.emptyList();
  private ComponentModel itemBuilder;
  private Object model;
  private Object source;
  private Object style;
  private Color2 backgroundColor;
  private Component header;
  private Object selected;
  private int rowHeight;
  private int spacing;
  private int size;
  private boolean focusable = true;
  private boolean multiSelection = true;
  private boolean fillsViewport;
  private final boolean simple;

  protected ListWidget(final boolean simple)
  {
    this.simple = simple;
  }

  public static ListWidget create()
  {
    return new ListWidget(false);
  }

  /** A list without header and selection highlight. */
  public static ListWidget createSimple()
  {
    return new ListWidget(true);
  }

  public boolean isSimple()
  {
    return simple;
  }

  public void setItems(final List items)
  {
    this.items = items == null ? Collections.emptyList() : items;
    repaint();
  }

  public List getItems()
  {
    return items;
  }

  public void setItemBuilder(final ComponentModel itemBuilder)
  {
    this.itemBuilder = itemBuilder;
  }

  /** The row of the item at the index, built by the item builder. */
  public Component buildRow(final int index)
  {
    // Returns null while no builder is set; otherwise the item at index goes to the builder, so
    // index must lie from 0 to items.size() - 1, e.g. 0 to 2 for three items.
    return itemBuilder == null ? null : itemBuilder.createWidget(items.get(index));
  }

  public void setModel(final Object model)
  {
    this.model = model;
  }

  public Object getModel()
  {
    return model;
  }

  public void setSource(final Object source)
  {
    this.source = source;
  }

  public Object getSource()
  {
    return source;
  }

  public void addListener(final Object listener)
  {
    listeners.add(listener);
  }

  public void setStyle(final Object style)
  {
    this.style = style;
  }

  public void setBackgroundColor(final Color2 backgroundColor)
  {
    this.backgroundColor = backgroundColor;
  }

  public void setHeader(final Component header)
  {
    this.header = header;
  }

  public Component getHeader()
  {
    return header;
  }

  public void setRowHeight(final int rowHeight)
  {
    this.rowHeight = rowHeight;
  }

  public int getRowHeight()
  {
    return rowHeight;
  }

  public void setSpacing(final int spacing)
  {
    this.spacing = spacing;
  }

  /** The number of rows shown at a time. */
  public void setSize(final int size)
  {
    this.size = size;
  }

  public void setFocusable(final boolean focusable)
  {
    this.focusable = focusable;
  }

  public void setMultiSelection(final boolean multiSelection)
  {
    this.multiSelection = multiSelection;
  }

  public void setFillsViewport(final boolean fillsViewport)
  {
    this.fillsViewport = fillsViewport;
  }

  public void addSelectionListener(final EventListener listener)
  {
    selectionListeners.add(listener);
  }

  public void removeSelectionListener(final EventListener listener)
  {
    selectionListeners.remove(listener);
  }

  public Object getSelected()
  {
    return selected;
  }

  /** Selects an item and tells the selection listeners. */
  public void select(final Object item)
  {
    // The field is set before the listeners run, so getSelected already returns the new item
    // inside a listener; listeners are told even when the item is the one already selected.
    selected = item;
    // A copy is iterated so a listener may add or remove listeners while being told; one added
    // then only hears later selections.
    for (final EventListener l : new ArrayList<>(selectionListeners)) {
      l.eventOccurred(item);
    }
  }
}
