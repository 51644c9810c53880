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

  /**
   * Marks the box with the track's colour: the colour, an observable colour value (which the box
   * reads) or a colour itself, is painted behind it; no colour leaves it unpainted.
   */
  public static void addTrackColor(final Component box, final Object trackColor)
  {
    if (trackColor instanceof ColorValue) {
      box.setBackgroundColor((ColorValue) trackColor);
    } else {
      box.setBackgroundColor(trackColor instanceof Color2 ? (Color2) trackColor : null);
    }
  }
}
