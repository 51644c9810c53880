package unnamed;

/**
 * The view of one kind of folder of a library entry.
 */
public abstract class LocationViewBase {

    private final LocationType locationType;

    protected LocationViewBase(LocationType locationType) {
        this.locationType = locationType;
    }

    public LocationType getLocationType() {
        return locationType;
    }
}
