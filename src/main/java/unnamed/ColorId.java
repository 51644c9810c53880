package unnamed;

/**
 * A color by its id in the theme palette.
 */
public final class ColorId {
  private final long id;

  public ColorId(long id) {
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
