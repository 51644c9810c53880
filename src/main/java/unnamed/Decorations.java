package unnamed;

/** The decorations that preference pages put between and behind their rows. */
public final class Decorations
{
  private Decorations()
  {
  }

  /** No fill: a node given it paints no background of its own. */
  public static Fill none()
  {
    return null;
  }

  /** A spacer that divides two rows. */
  public static Component spacer()
  {
    return Spacer.create();
  }

  /** The standard frame drawn around a panel or a hovered button. */
  public static DefaultBorder standard()
  {
    return DefaultBorder.create();
  }
}
