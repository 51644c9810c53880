package unnamed;

/**
 * A module node as the device panels show it: its value and whether it opens in a popup.
 */
public interface ModuleNode extends com.drarovan.flt.document.core.master.device.ModuleNode {
  Value getValue();

  /** Whether the module's panel opens in a popup rather than inline. */
  boolean usesPopup();
}
