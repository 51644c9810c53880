package unnamed;

/**
 * A row of controls that belong together (the transport buttons, a pair of lane toggles), drawn
 * as one group.
 */
public class ControlGroup extends LinearLayout implements ContainerTarget {

    protected ControlGroup() {
        super(true, 0L);
    }

    public static ControlGroup create() {
        return new ControlGroup();
    }

    /** A group with no controls yet. */
    public static ControlGroup createEmpty() {
        return new ControlGroup();
    }
}
