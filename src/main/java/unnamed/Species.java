package unnamed;

/**
 * A kind of part of a document, by its id.
 */
public class Species implements SpeciesEntry
{
  private final String id;

  protected Species(final String id)
  {
    this.id = id;
  }

  public static Species create(final String id)
  {
    return new Species(id);
  }

  public String getId()
  {
    return id;
  }
}
