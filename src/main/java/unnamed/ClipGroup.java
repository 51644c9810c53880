package unnamed;

/**
 * A row of a clip's inspector that groups controls side by side.
 */
public class ClipGroup extends LayoutRow {

    protected ClipGroup() {
        super(0);
    }

    public static ClipGroup create() {
        return new ClipGroup();
    }
}
