package unnamed;

/**
 * Finds the component that shows a source, and says whether that component may be edited.
 */
public abstract class LookupAdapter {

    /** Whether components found here may be edited. */
    public boolean allowsEditing() {
        return true;
    }

    /** The component showing source, or null. */
    public abstract Component lookup(PresetSourceBase source);
}
