package unnamed;

/**
 * The group that stands for the zones of a multisample that are in no group of their own.
 */
public class UngroupedZonesGroup extends ZoneGroup {

    public UngroupedZonesGroup(final String name) {
        super(name, null);
    }
}
