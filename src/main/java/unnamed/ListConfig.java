package unnamed;

/**
 * How an item list behaves: whether it keeps its own change notifications quiet.
 */
public class ListConfig {
  private final boolean silent;

  public ListConfig(boolean silent) {
    this.silent = silent;
  }

  public boolean isSilent() {
    return silent;
  }
}
