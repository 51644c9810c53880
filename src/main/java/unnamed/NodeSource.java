package unnamed;

/**
 * Provides module nodes by index.
 */
public interface NodeSource {
  int getCount();

  ModuleNode get(int index);
}
