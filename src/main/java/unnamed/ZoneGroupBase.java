package unnamed;

/**
 * A group of multisample zones, as the clipboard and the zone editors see it.
 */
public interface ZoneGroupBase {

  /** The object of the given type this group belongs to (its document, or an ancestor), or null. */
  Object findInstance(Class type);
}
