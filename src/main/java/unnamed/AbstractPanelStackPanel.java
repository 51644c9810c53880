package unnamed;

/**
 * Base of the editors that show the panels of a resource source as a stack, one panel at a time;
 * the selection is the panel shown.
 */
public abstract class AbstractPanelStackPanel extends Component
{
  private ResourceSource panels;
  private Panel current;
  private final Selection selection = new Selection();

  /** The panel shown, as a value that choosers read, set and watch. */
  public static final class Selection extends ValueCell implements MeterSource
  {
    Selection()
    {
      super(null);
    }
  }

  protected AbstractPanelStackPanel()
  {
  }

  protected void initPanelStack()
  {
    panels = null;
    current = null;
    selection.addListener(event -> current = (Panel) selection.getValue());
  }

  /** Shows the panels of source, starting with its first one. */
  protected void bindPanels(final ResourceSource source)
  {
    panels = source;
    current = source.getPanelCount() > 0 ? source.getPanel(0) : null;
    selection.setValue(current);
  }

  /** The panel shown, or null when there is none. */
  public Panel getCurrentPanel()
  {
    return current;
  }

  /** The colours the editor and its toolbar and frames are drawn in. */
  protected ColorSource getColors()
  {
    return new ColorSource(this);
  }

  /** The selection of the stack: the panel shown, as a value that can be bound and set. */
  public Selection getSelection()
  {
    return selection;
  }

  /** The spacing values of the panel's theme. */
  protected ThemeMetrics getMetrics()
  {
    return getTheme().getMetrics();
  }
}
