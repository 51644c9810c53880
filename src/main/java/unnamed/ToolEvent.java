package unnamed;

/**
 * Something that happened to a tool while it was active.
 */
public class ToolEvent {
  private final Object source;

  public ToolEvent(Object source) {
    this.source = source;
  }

  public Object getSource() {
    return source;
  }
}
