package unnamed;

/**
 * A modulation route a mapping control shows: the control attaches while it shows the route.
 */
public interface ModulationRoute {
  void attach(ModulationMappingControl control);

  void detach(ModulationMappingControl control);

  /** The route's object of the given type, such as its document, or null. */
  Object getAdapter(Class type);
}
