package unnamed;

/**
 * Writes the information about a module into a menu.
 */
public final class InfoWriter {
  private InfoWriter() {
  }

  /** The module's name as a header, followed by its description when it has one. */
  public static void writeInfo(ContentBuilder builder, ModuleInfo info) {
    builder.addHeader(info.getName());
    final String description = info.getDescription();
    if (description != null && !description.isEmpty()) builder.addText(description);
  }
}
