package unnamed;

/**
 * An operation listed under a name, such as a track's name in a menu of targets.
 */
public abstract class ListedBase extends CommandHolder {
  private final String name;

  protected ListedBase(String name) {
    super(null);
    this.name = name;
  }

  public String getName() {
    return name;
  }

  protected abstract void execute() throws TrackException;
}
