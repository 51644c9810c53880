package unnamed;

/**
 * What runs an action that was created with it.
 */
public interface CommandSource {
  void execute(ToggleWindowAction action);
}
