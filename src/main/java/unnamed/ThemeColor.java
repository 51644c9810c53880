package unnamed;

/**
 * A colour that a theme names for widgets (backgrounds, foregrounds, borders, text); like every
 * theme colour it is found by its number in the theme's colour table.
 */
public class ThemeColor extends Color2
{
  public ThemeColor(long id)
  {
    super(id);
  }
}
