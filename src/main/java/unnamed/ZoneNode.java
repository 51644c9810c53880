package unnamed;

/**
 * A zone of a multi-sample as its file holds it (a grid cell of the file): a copy of the zone and
 * the index of the group it was in (-1 for none), so that it can be put back into the group read
 * before it.
 */
public class ZoneNode extends GridCell {
    private final Zone zone;

    public ZoneNode(final Zone zone, final int groupIndex) {
        this.zone = zone;
        this.groupIndex = groupIndex;
    }

    /** The zone saved, held by nothing. */
    public Zone getZone() {
        return zone;
    }
}
