package unnamed;

/**
 * A drawable of a note lane, with what the lane allows: its name, whether it shows clips, and
 * whether velocities may be edited and notes duplicated.
 */
public class LaneWrapper implements Drawable, NoteSpec {
    private final Drawable drawable;
    private final String name;
    private final boolean clipMode;
    private final boolean velocityEdit;
    private final boolean duplicate;

    public LaneWrapper(Drawable drawable, String name, boolean clipMode, boolean velocityEdit, boolean duplicate) {
        this.drawable = drawable;
        this.name = name;
        this.clipMode = clipMode;
        this.velocityEdit = velocityEdit;
        this.duplicate = duplicate;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }

    public boolean isClipMode() {
        return clipMode;
    }

    public boolean supportsVelocityEdit() {
        return velocityEdit;
    }

    public boolean allowsDuplicate() {
        return duplicate;
    }
}
