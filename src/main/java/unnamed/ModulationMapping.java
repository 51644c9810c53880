package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;

/**
 * A modulation source as a mapping control shows it: the routes it drives (its bindings), its
 * voice mode and the text it is shown with. Not the single source-to-target route of
 * master.device.ModulationMapping.
 */
public interface ModulationMapping extends ModulationSource, ModulationHost {

  /** The object of the given type that this source belongs to, such as its project, or null. */
  Object getAdapter(Class type);

  /** The routes of this source, a listenable list of routing entries. */
  ArrangerListener getArranger();

  void addListener(EventListener listener);

  void removeListener(EventListener listener);

  /** The value text of the source. */
  ValueProviderBase getValueHolder();

  /** The name of the source. */
  ValueProviderBase getLabelHolder();

  /** How many parameters the source is routed to. */
  int getBindingCount();

  /** Whether the source modulates each voice on its own. */
  boolean isPolyphonic();

  /** The name of the source for titles. */
  String describe();

  /** Whether the source may be disconnected from all its targets. */
  boolean isUnlinkable();

  /** Removes every route of the source. */
  void clearRoutes();

  /** Removes the source itself from its owner. */
  void removeMapping();

  /** Disconnects the source from all its targets. */
  void disconnectAll();

  /** Sets the amount of this source's route to the target parameter (a drag on it applies it). */
  void apply(DeviceCore target, double amount);

  /** The routes as a list value, one entry a route. */
  Object getDisplayValue();

  /** The source as clipboard data for a drag, or null. */
  ModulationSourceVisitor createModulationSource();
}
