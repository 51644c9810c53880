package unnamed;

/**
 * A colour that a theme names for widgets (backgrounds, foregrounds, borders, text); like every
 * theme colour it is found by its number in the theme's colour table.
 */
public class ThemeColor extends BackgroundPaint implements ColorModifier
{
  public ThemeColor(long id)
  {
    super(id);
  }

  /** The colour as it is drawn on the widget, from the widget's theme. */
  public Color3 resolve(Component widget)
  {
    return new ColorSource(this).colorFor(widget);
  }

  /** The colour as drawn on the widget (resolve). */
  public Color3 forWidget(Component widget)
  {
    return resolve(widget);
  }
}
