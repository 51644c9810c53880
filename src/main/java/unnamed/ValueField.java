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
    grid.setParent(this);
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

  /** The text typed since the field took the focus for editing, or null while it is not edited. */
  private StringBuilder typed;

  /** A press of the selection button on an editable field focuses it for typing a new value. */
  @Override
  protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
      final InputModifiers modifiers, final int clickCount)
  {
    if (button == MouseButton.SELECTION && editable && isEnabled())
      return ClickInteraction.running(this, () -> {
        typed = new StringBuilder();
        focus();
        repaint();
      });
    return super.createHitTarget(button, x, y, modifiers, clickCount);
  }

  /**
   * While the field is edited, the digits and the point typed make up the new value; Enter sets
   * it (within the field's range), Escape leaves the value as it was.
   */
  @Override
  protected boolean handleKey(final InputEvent event)
  {
    if (typed == null || !(event instanceof KeyPressedEvent))
      return super.handleKey(event);
    final KeySymbol key = ((KeyPressedEvent) event).getKeySymbol();
    final String name = key != null ? key.getName() : "";
    final char c = name.isEmpty() ? 0 : name.charAt(name.length() - 1);
    if (key == Key.ENTER)
    {
      final String text = typed.toString();
      typed = null;
      if (!text.isEmpty() && !text.equals("."))
        setDoubleValue(Double.parseDouble(text));
    }
    else if (key == Key.ESCAPE)
      typed = null;
    else if (key == Key.BACKSPACE && typed.length() > 0)
      typed.setLength(typed.length() - 1);
    else if (Character.isDigit(c) || (c == '.' && typed.indexOf(".") < 0))
      typed.append(c);
    else
      return false;
    repaint();
    return true;
  }

  /** The text being typed while the field is edited, else the formatted value. */
  @Override
  public String getText()
  {
    return typed != null ? typed.toString() : super.getText();
  }

  private final FieldGrid grid = new FieldGrid();

  /** The grid the field's value is drawn in. */
  public FieldGrid getGrid()
  {
    return grid;
  }
}
