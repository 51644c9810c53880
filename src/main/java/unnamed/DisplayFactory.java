package unnamed;

/**
 * A widget factory for displays: it builds the display of a value and binds its parts to the
 * value's members.
 */
public abstract class DisplayFactory extends WidgetFactory
{
  private final PanelContext context = new PanelContext(0);

  protected DisplayFactory()
  {
  }

  public abstract Component createDisplayGeneric(Value value, WidgetListener listener);

  @Override
  public Component createWidget(final Value value, final WidgetListener listener)
  {
    return createDisplayGeneric(value, listener);
  }

  @Override
  public String getName()
  {
    return getLabel();
  }

  @Override
  public String getLabel()
  {
    return getClass().getSimpleName();
  }

  /** The panel context whose style the displays are built in. */
  protected PanelContext getContext()
  {
    return context;
  }

  /** Shows the value's title in the title area. */
  protected void bindTitle(final Object titleArea, final Value value, final String title)
  {
    if (titleArea instanceof TextLabel) {
      ((TextLabel) titleArea).setText(title);
    }
  }

  /** The display's editor area is enabled only when the value gives an editor hint. */
  protected void bindEditor(final Component display, final Object editorArea, final Value value, final Object hint)
  {
    if (editorArea instanceof Component) {
      ((Component) editorArea).setEnabled(hint != null);
    }
  }
}
