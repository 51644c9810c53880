package unnamed;

/**
 * The tempo entries of imported files.
 */
public interface TempoContext {

  int getCount();

  TempoEntry getEntry(int index);
}
