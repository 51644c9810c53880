package unnamed;

/**
 * A modulator grid that files can be pasted into at a cell.
 */
public interface ModulatorGridTarget {

  /** Inserts the modulators saved in the named files at the cell x, y. */
  void paste(String[] names, int x, int y, Completion completion);
}
