package unnamed;

/**
 * A component was attached to a display host.
 */
public class AttachEvent {
  private final DisplayHost host;

  public AttachEvent(DisplayHost host) {
    this.host = host;
  }

  public DisplayHost getHost() {
    return host;
  }
}
