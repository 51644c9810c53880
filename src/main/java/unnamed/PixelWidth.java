package unnamed;

/** A width rule that gives a widget a fixed number of pixels. */
public final class PixelWidth
{
  private final long pixels;

  public PixelWidth(final long pixels)
  {
    this.pixels = pixels;
  }

  public long getPixels()
  {
    return pixels;
  }

  @Override
  public boolean equals(final Object other)
  {
    return other instanceof PixelWidth && ((PixelWidth) other).pixels == pixels;
  }

  @Override
  public int hashCode()
  {
    return Long.hashCode(pixels);
  }
}
