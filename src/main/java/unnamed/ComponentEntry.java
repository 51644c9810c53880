package unnamed;

/**
 * A component found in a library file: its name and the path it is loaded from, in the document
 * that lists it.
 */
public class ComponentEntry
{
  private final FileDocument container;
  private final String name;
  private final String path;

  public ComponentEntry(final FileDocument container, final String name, final String path)
  {
    this.container = container;
    this.name = name;
    this.path = path;
  }

  public FileDocument getContainer()
  {
    return container;
  }

  public String getName()
  {
    return name;
  }

  public String getPath()
  {
    return path;
  }
}
