package unnamed;

/**
 * Something that holds zones of a multisample: a zone group, or the container's set of all zones.
 */
public interface ZoneHolder extends ZoneGroupTarget {

  /** The multisample the zones belong to. */
  MultisampleZoneGroup getGroup();

  /** True for the holder that stands for all zones rather than one group. */
  boolean isAllZones();

  /** A short description, for logs and tests. */
  String describe();
}
