package unnamed;

import com.drarovan.flt.widget.theme.Theme;

/**
 * The colours the test result widgets paint with, as their theme names them; a widget without a
 * theme has none of them.
 */
public class TestWidgetColors
{
  private final Theme theme;

  public TestWidgetColors(final Theme theme)
  {
    this.theme = theme;
  }

  private Object color(final String name)
  {
    return theme != null ? theme.getColor(name) : null;
  }

  public Object getPanelBackground()
  {
    return theme != null ? theme.getPanelBackground() : null;
  }

  /** The colour of the expected text of a comparison. */
  public Object getExpectedTextColor()
  {
    return color("Expected text");
  }

  /** The colour of the text of a list result. */
  public Object getListTextColor()
  {
    return color("List text");
  }

  /** The colour of the text a test produced. */
  public Object getResultTextColor()
  {
    return color("Result text");
  }

  /** The background of the text panels. */
  public Object getTextBackground()
  {
    return color("Text background");
  }
}
