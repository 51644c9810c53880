package unnamed;


/**
 * Something that holds modulators, and may be nested in a modulator list.
 */
public interface ModulatorHost {

  /** True when this host lies inside host, directly or further down. */
  boolean isNestedIn(ModulatorHost host);
}
