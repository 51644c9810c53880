package unnamed;

/** A style of the theme, named by its number in the theme's style table. */
public final class StyleId
{
  private final int id;

  public StyleId(int id)
  {
    this.id = id;
  }

  public int getId()
  {
    return id;
  }

  @Override
  public boolean equals(Object other)
  {
    return other instanceof StyleId && ((StyleId) other).id == id;
  }

  @Override
  public int hashCode()
  {
    return id;
  }
}
