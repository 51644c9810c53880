package unnamed;

/**
 * Makes the entries of the components that a library file lists.
 */
final class ComponentEntries
{
  private ComponentEntries()
  {
  }

  /**
   * An entry of a native memory component, which also keeps the number of voices its file header
   * gives.
   */
  static ComponentEntry create(final FileDocument container, final String name, final String path, final int polyphony)
  {
    return new VoicedEntry(container, name, path, polyphony);
  }

  private static final class VoicedEntry extends ComponentEntry
  {
    private final int polyphony;

    VoicedEntry(final FileDocument container, final String name, final String path, final int polyphony)
    {
      super(container, name, path);
      this.polyphony = polyphony;
    }
  }
}
