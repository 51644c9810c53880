package unnamed;

/** A fill that paints a soft shadow along the lower edge of a header. */
public class Shadows implements Fill
{
  protected Shadows()
  {
  }

  public static Shadows create()
  {
    return new Shadows();
  }
}
