package unnamed;

/**
 * A group of multisample zones, as the clipboard and the zone editors see it.
 */
public interface ZoneGroupBase {

    /** The zones, in order. */
    java.util.List getZones();
}
