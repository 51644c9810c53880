package unnamed;

/**
 * The kind of selection that holds the zones of a multisample's zone map, as its selection
 * actions name it.
 */
public final class ZoneMapKind {

    public static final ZoneMapKind INSTANCE = new ZoneMapKind();

    private ZoneMapKind() {
    }

    @Override
    public String toString() {
        return "zone_map";
    }
}
