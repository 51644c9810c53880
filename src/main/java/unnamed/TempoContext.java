package unnamed;

/**
 * The tempo entries of imported files.
 */
public interface TempoContext {

  int getCount();

  Object getEntry(int index);
}
