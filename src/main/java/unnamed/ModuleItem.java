package unnamed;

/**
 * A module of a drum pad grid: where it sits, how it looks, and its details.
 */
public interface ModuleItem extends GridSlotModel {
  /** The module's details: what is known about its type. */
  interface Detail {
    ModuleInfo getInfo();
  }

  Object getColumn();

  Object getRow();

  Object getStyle();

  String getDisplayName();

  Detail getDetail();

  /** Whether the module is active. */
  Object getSelectionProperty();
}
