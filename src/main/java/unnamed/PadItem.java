package unnamed;

/**
 * A pad of a drum pad grid: the module it plays, its index and its label.
 */
public interface PadItem {
  Object getModule();

  int getIndex();

  String getLabel();
}
