package unnamed;

/**
 * A slot of a module grid: its name and tooltip, the modules in it, its color and its span in
 * grid cells.
 */
public interface GridSlotModel extends ModuleTarget {
  String getName();

  String getTooltip();

  NodeProvider getDevices();

  Object getColor();

  Object getParent();

  /** The nearest ancestor of the given type, or null. */
  Object getAncestor(Class type);

  int getColumnSpan();

  int getRowSpan();

  void setSpan(int columnSpan, int rowSpan);
}
