package unnamed;

/**
 * A colour a box's background is filled with.
 */
public class BackgroundPaint extends Color2 implements Paint
{
  public BackgroundPaint(final long id)
  {
    super(id);
  }
}
