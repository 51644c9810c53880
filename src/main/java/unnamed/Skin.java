package unnamed;

/**
 * The look of a document view: its basic colours and the colours of its grid and borders.
 */
public class Skin
{
  public Skin(final SkinColors colors, final Object grid, final Object border)
  {
    this.colors = colors;
    this.grid = grid;
    this.border = border;
  }

  public SkinColors getColors()
  {
    return colors;
  }

  public Object getGrid()
  {
    return grid;
  }

  public Object getBorder()
  {
    return border;
  }

  private final SkinColors colors;
  private final Object grid;
  private final Object border;
}
