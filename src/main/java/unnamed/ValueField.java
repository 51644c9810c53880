package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A field that shows a number, such as a time or a tempo, and lets the user edit it: by typing
 * when editable, by dragging when drag is enabled. Each change of the value is told to its value
 * listeners with the new and the old value.
 */
public class ValueField extends MeterWidget
{
  private Object displayMode;
  private Object linkedValue;
  private Object height;
  private Object precision;
  private Object mapping;
  private float horizontalAlignment;
  private boolean editable;
  private boolean dragEnabled;
  private boolean showArrows = true;
  private boolean autoSize;
  private final List<ValueListener> valueListeners = new ArrayList<>();

  protected ValueField()
  {
  }

  public static ValueField create()
  {
    final ValueField field = new ValueField();
    field.initialize();
    return field;
  }

  /** How a time is shown, such as clock time. */
  public void setDisplayMode(final Object displayMode)
  {
    this.displayMode = displayMode;
    repaint();
  }

  /** The value this field follows and edits, such as a linked tempo. */
  public void setLinkedValue(final Object linkedValue)
  {
    this.linkedValue = linkedValue;
  }

  public void setHeight(final Object height)
  {
    this.height = height;
  }

  public void setHorizontalAlignment(final float alignment)
  {
    horizontalAlignment = alignment;
    repaint();
  }

  public void setEditable(final boolean editable)
  {
    this.editable = editable;
  }

  public boolean isEditable()
  {
    return editable;
  }

  public void setDragEnabled(final boolean dragEnabled)
  {
    this.dragEnabled = dragEnabled;
  }

  public boolean isDragEnabled()
  {
    return dragEnabled;
  }

  public void setShowArrows(final boolean showArrows)
  {
    this.showArrows = showArrows;
    repaint();
  }

  public void setAutoSize(final boolean autoSize)
  {
    this.autoSize = autoSize;
  }

  /** How many decimals are shown. */
  public void setPrecision(final Object precision)
  {
    this.precision = precision;
    repaint();
  }

  /** A formatter or a value mapping; a value formatter formats the shown text. */
  public void setFormatter(final Object formatter)
  {
    if (formatter instanceof ValueFormatter)
      super.setFormatter((ValueFormatter) formatter);
    else
      mapping = formatter;
    repaint();
  }

  public void setValue(final float value)
  {
    setFloatValue(value);
  }

  @Override
  public void setDoubleValue(final double value)
  {
    final double old = getValue();
    super.setDoubleValue(value);
    final double now = getValue();
    if (now != old)
    {
      final ValuePair3 event = new ValuePair3(this, Double.valueOf(now), Double.valueOf(old));
      for (final ValueListener l : new ArrayList<>(valueListeners))
        if (l instanceof EventListener)
          ((EventListener) l).eventOccurred(event);
    }
  }

  public void addValueListener(final ValueListener listener)
  {
    valueListeners.add(listener);
  }

  public void removeValueListener(final ValueListener listener)
  {
    valueListeners.remove(listener);
  }

  private int digits;
  private int padding;
  private LayoutSpec layout;
  private ParameterOwner parameter;

  /** The number of digits the value is shown with. */
  public void setDigits(final int digits)
  {
    this.digits = digits;
    repaint();
  }

  public void setPadding(final int padding)
  {
    this.padding = padding;
    repaint();
  }

  public void setLayout(final LayoutSpec layout)
  {
    this.layout = layout;
    repaint();
  }

  /** The parameter the field shows and edits. */
  public void setParameter(final ParameterOwner parameter)
  {
    this.parameter = parameter;
    repaint();
  }

  private final FieldGrid grid = new FieldGrid();

  /** The grid the field's value is drawn in. */
  public FieldGrid getGrid()
  {
    return grid;
  }
}
