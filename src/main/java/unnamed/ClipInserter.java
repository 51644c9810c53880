package unnamed;

/**
 * A source track whose clips are inserted into the launcher or arranger of another track.
 */
public interface ClipInserter {

  /** Inserts the clips into the launcher of track at scene. */
  void insertAt(TypedNode track, int scene, LauncherInsertCommand command);

  /** Inserts the clips into the arranger of track at position. */
  void insertAt(TypedNode track, double position, ArrangerInsertCommand command);

  /** Inserts a new track holding the clips into group at index, with the clips at scene. */
  void insertInto(TypedTreeGroup group, int index, int scene, LauncherInsertCommand command);

  /** Inserts a new track holding the clips into group at index, with the clips at position. */
  void insertInto(TypedTreeGroup group, int index, double position, ArrangerInsertCommand command);

  /** The length of time the clips span. */
  double getSpan();
}
