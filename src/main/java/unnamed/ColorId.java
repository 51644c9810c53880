package unnamed;

/**
 * A color by its id in the theme palette: a theme colour under the name some panels use.
 */
public final class ColorId extends Color2 {
  private final long id;

  public ColorId(long id) {
    super(id);
    this.id = id;
  }

  public long getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ColorId && ((ColorId) o).id == id;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(id);
  }
}
