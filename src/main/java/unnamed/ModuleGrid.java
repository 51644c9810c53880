package unnamed;

/**
 * A module grid as insertions see it: modules are inserted by name at a cell, or before or after
 * a module.
 */
public interface ModuleGrid {
  void insertAt(String[] names, int x, int y);

  void insertAt(String[] names, int x, int y, Completion completion);

  void insertAfter(ModuleTarget target, String[] names, Completion completion);

  void insertBefore(ModuleTarget target, String[] names, Completion completion);

  /** What the grid's modules take their source from. */
  Object getSourceObject();

  /** The grid's object of the given type, such as its editor, or null. */
  <T> T lookup(Class<T> type);
}
