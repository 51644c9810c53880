/*
 * Wraps a preset file in a document view and keeps the file itself, so getFile returns it typed as
 * a PresetFile.
 */
package unnamed;

/**
 * The view of a preset file.
 */
public class PresetView extends DocumentView
{
  private final PresetFile file;

  protected PresetView(final PresetFile file)
  {
    super(file, null);
    this.file = file;
  }

  public static PresetView create(final PresetFile file)
  {
    return new PresetView(file);
  }

  public PresetFile getFile()
  {
    return file;
  }
}
