package unnamed;

/**
 * A module node as the device panels show it: its value and whether it opens in a popup.
 */
public interface ModuleNode extends com.drarovan.flt.document.core.master.device.ModuleNode {
  Value getValue();

  /** Whether the module's panel opens in a popup rather than inline. */
  boolean usesPopup();

  /** Calls the action with each kind of widget the module offers to create. */
  void forEachWidgetType(java.util.function.Consumer<WidgetTemplate> action);

  /** The module's input ports, in order. */
  PortList getInports();

  /** The definition of the input port at the index. */
  PortDefinition getInportDefinition(int index);

  /**
   * Calls the action with the name and value of each property of the module: all of them, or
   * with false only those the module shows.
   */
  void forEachProperty(boolean all, java.util.function.BiConsumer<String, Object> action);
}
